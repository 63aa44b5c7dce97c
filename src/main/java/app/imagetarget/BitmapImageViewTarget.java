/*
 * Glide image target that puts loaded bitmaps into an image view. The null passed when a load
 * starts, fails or is cleared empties the view.
 */
package app.imagetarget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
  public BitmapImageViewTarget(AppCompatImageView view) {
    super(view);
  }

  @Override
  public final void setResource(@Nullable Bitmap bitmap) {
    ((ImageView) this.view).setImageBitmap(bitmap);
  }
}
