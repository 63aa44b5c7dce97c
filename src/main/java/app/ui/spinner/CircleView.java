/*
 * A circular ImageView used as the background disk of the refresh spinner. The constructor reads a
 * color from the theme attributes, falling back to a fixed default. It paints an oval
 * ShapeDrawable with that color and gives the view a 4dp elevation. Animation start and end events
 * are passed on to animationListener when one is set.
 */
package app.ui.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import widget.util.WidgetUpdater;

public final class CircleView extends ImageView {
	public Animation.AnimationListener animationListener;

	public int backgroundColor;

	public CircleView(Context context) {
		super(context);
		// Density converts dp to pixels. At density 2.0 the 4dp elevation becomes 8 pixels.
		float density = this.getContext().getResources().getDisplayMetrics().density;

		// Only index 0 of the attribute array is read. The array is recycled right after the read.
		TypedArray array = getContext().obtainStyledAttributes(WidgetUpdater.spinnerBackgroundAttrs);
		backgroundColor = array.getColor(0, -328966);
		array.recycle();

		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		ViewCompat.setElevation(this, density * 4.0F);
		drawable.getPaint().setColor(backgroundColor);
		ViewCompat.setBackground(this, drawable);
	}

	@Override
	public final void onAnimationEnd() {
		super.onAnimationEnd();
		if(this.animationListener != null) {
			// The listener receives the view's current animation, or null if none is attached.
			this.animationListener.onAnimationEnd(this.getAnimation());
		}

	}

	@Override
	public final void onAnimationStart() {
		super.onAnimationStart();
		if(this.animationListener != null) {
			this.animationListener.onAnimationStart(this.getAnimation());
		}

	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public final void setBackgroundColor(int color) {
		// The color changes only while the background is the ShapeDrawable set in the constructor.
		// Otherwise the call changes nothing, backgroundColor included.
		if(this.getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable)this.getBackground()).getPaint().setColor(color);
			this.backgroundColor = color;
		}

	}
}
