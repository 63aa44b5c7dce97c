/*
 * Wraps an already built Drawable as a Glide resource that needs no decoding and owns nothing to
 * free, so recycle does nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class ConstantDrawableResource extends DrawableResource<Drawable> {

   public ConstantDrawableResource(Drawable drawable) {
      super(drawable);
   }

   @Override
   public final Class<Drawable> getResourceClass() {
      return (Class)this.drawable.getClass();
   }

   @Override
   public final int getSize() {
      // Estimates 4 bytes per intrinsic pixel and clamps the result to at least 1: a 10 by 10
      // drawable gives 400, and a width of -1 with a height of 10 gives 1.
      return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
   }

   @Override
   public final void recycle() {}
}
