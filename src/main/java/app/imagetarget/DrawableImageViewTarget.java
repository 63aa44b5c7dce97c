/*
 * Glide image target that shows loaded drawables in an image view. ImageViewTarget starts and
 * stops animated ones, and null clears the view.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
  public DrawableImageViewTarget(AppCompatImageView view) {
    super(view);
  }

  @Override
  public final void setResource(@Nullable Drawable drawable) {
    ((ImageView) this.view).setImageDrawable(drawable);
  }
}
