/*
 * Base Glide resource that holds a non-null drawable. get hands out a fresh copy built from the
 * drawable's constant state when there is one, so callers don't share mutable drawable state.
 * initialize prepares the bitmap behind a bitmap or GIF drawable for drawing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import http.util.HttpSupport;


public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {

   public final T drawable;


   @Override
   public void initialize() {
      T current = this.drawable;
      Bitmap bitmap;
      if(current instanceof BitmapDrawable) {
         bitmap = ((BitmapDrawable)current).getBitmap();
      } else {
         // Other drawable types have no bitmap to prepare, so nothing is done for them.
         if(!(current instanceof GifDrawable)) {
            return;
         }

         bitmap = ((GifDrawable)current).getFirstFrame();
      }

      bitmap.prepareToDraw();
   }

   public DrawableResource(T drawable) {
      HttpSupport.checkNotNull(drawable);
      this.drawable = drawable;
   }

   @Override
   public final Object get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      Object result;
      // Without a constant state no copy can be made, so every caller receives the same instance.
      if(constantState == null) {
         result = this.drawable;
      } else {
         result = constantState.newDrawable();
      }

      return result;
   }
}
