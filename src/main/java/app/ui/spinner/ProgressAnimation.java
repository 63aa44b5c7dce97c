/*
 * Drives a SwipeRefreshLayout's animation progress forward by passing the interpolated time
 * straight through, so progress runs from 0 to 1 over the animation.
 */
package app.ui.spinner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProgressAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public ProgressAnimation(SwipeRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        refreshLayout.setAnimationProgress(interpolatedTime);
    }
}
