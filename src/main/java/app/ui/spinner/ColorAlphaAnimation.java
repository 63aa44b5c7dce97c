/*
 * Animates the alpha of a SwipeRefreshLayout's progress drawable in a straight line from
 * startAlpha to endAlpha over the animation's run.
 */
package app.ui.spinner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ColorAlphaAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;
    public final int startAlpha;
    public final int endAlpha;

    public ColorAlphaAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
        this.refreshLayout = layout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        CircularProgressDrawable drawable = refreshLayout.mProgress;
        int alpha = startAlpha;
        // Linear interpolation: with start 76, end 255 and time 0.5, the alpha is 76 + 179 × 0.5 =
        // 165.5, truncated to 165 by the cast.
        drawable.setAlpha((int)((float)alpha + (float)(endAlpha - alpha) * interpolatedTime));
    }
}
