/*
 * The mirror of ProgressAnimation: it sets the SwipeRefreshLayout's animation progress to one
 * minus the interpolated time, so progress runs from 1 down to 0.
 */
package app.ui.spinner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ReverseProgressAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public ReverseProgressAnimation(SwipeRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // An interpolated time of 0.25 gives progress 0.75, and the end of the animation gives 0.
        refreshLayout.setAnimationProgress(1.0F - interpolatedTime);
    }
}
