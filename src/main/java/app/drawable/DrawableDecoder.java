package app.drawable;

import android.graphics.drawable.Drawable;

import app.option.DataDecoder;
import app.option.Options;

import resource.DecodedResource;

public final class DrawableDecoder implements DataDecoder {

   @Override
   public final boolean handles(Object source, Options options) {
      Drawable drawable = (Drawable)source;
      return true;
   }

   @Override
   public final DecodedResource decode(Object source, int width, int height, Options options) {
      Drawable drawable = (Drawable)source;
      DecodedResource result;
      // A null drawable decodes to null rather than to a resource.
      if(drawable != null) {
         result = new ConstantDrawableResource(drawable);
      } else {
         result = null;
      }

      return result;
   }
}
