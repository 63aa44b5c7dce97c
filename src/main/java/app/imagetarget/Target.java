/*
 * Glide target contract with lifecycle callbacks. A target reports its size through getSize,
 * receives load start, failure, ready and cleared events, and holds the Request attached to it.
 */
package app.imagetarget;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener {
  void getSize(@NonNull SizeReadyCallback cb);

  /**
   * Unregisters a callback earlier given to getSize so that it is no longer notified.
   */
  void removeCallback(@NonNull SizeReadyCallback cb);

  void onLoadCleared(@Nullable Drawable placeholder);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  @Nullable
  Request getRequest();

  void setRequest(@Nullable Request request);
}
