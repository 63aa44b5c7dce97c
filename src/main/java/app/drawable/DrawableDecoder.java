/*
 * Glide decoder that passes a Drawable source straight through, wrapping it in
 * ConstantDrawableResource so the pipeline can accept drawables that are already loaded.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {

   @Override
   public final boolean handles(Object source, Options options) {
      Drawable drawable = (Drawable)source;
      // Accepts every source, though the cast above throws ClassCastException when the source is
      // not a Drawable.
      return true;
   }

   @Override
   public final Resource decode(Object source, int width, int height, Options options) {
      Drawable drawable = (Drawable)source;
      Resource result;
      // A null source yields a null resource instead of reaching the wrapper's constructor, which
      // checks for null.
      if(drawable != null) {
         result = new ConstantDrawableResource(drawable);
      } else {
         result = null;
      }

      return result;
   }
}
