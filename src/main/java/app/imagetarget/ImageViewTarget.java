/*
 * Base Glide target for image views that hands each loaded resource to the subclass's setResource
 * and remembers whether it is animated. Load start, failure and clearing all reset the resource to
 * null and then show the given placeholder or error drawable. onStart and onStop resume and pause
 * any animation with the lifecycle.
 */
package app.imagetarget;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
  /**
   * Non-null only while the current resource is an Animatable; onStart and onStop act on it.
   */
  @Nullable public Animatable animatable;

  public ImageViewTarget(AppCompatImageView view) {
    super(view);
  }

  @Override
  public final void onResourceReady(@NonNull Z z, @Nullable Transition<? super Z> transition) {
    setResource(z);
    // Animated resources are started right away and stopped/restarted with the lifecycle.
    if (z instanceof Animatable) {
      this.animatable = (Animatable) z;
      this.animatable.start();
    } else {
      this.animatable = null;
    }
  }

  @Override
  public final void onLoadCleared(@Nullable Drawable placeholder) {
    super.onLoadCleared(placeholder);
    Animatable animatable = this.animatable;
    // Stops the animation before the resource is dropped, so a cleared animated drawable does not
    // keep running.
    if (animatable != null) {
      animatable.stop();
    }
    setResource(null);
    this.animatable = null;
    ((ImageView) this.view).setImageDrawable(placeholder);
  }

  @Override
  public final void onLoadStarted(@Nullable Drawable placeholder) {
    setResource(null);
    this.animatable = null;
    ((ImageView) this.view).setImageDrawable(placeholder);
  }

  @Override
  public final void onLoadFailed(@Nullable Drawable errorDrawable) {
    setResource(null);
    this.animatable = null;
    ((ImageView) this.view).setImageDrawable(errorDrawable);
  }

  @Override
  public final void onStart() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public final void onStop() {
    Animatable animatable = this.animatable;
    if (animatable != null) {
      animatable.stop();
    }
  }

  /**
   * Subclasses put the resource into the view and must accept null, which is passed to empty it.
   */
  public abstract void setResource(@Nullable Z z);
}
