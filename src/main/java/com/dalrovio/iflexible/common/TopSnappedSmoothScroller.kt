/*
 * Smooth scroller that picks its scroll direction by comparing the target with the first visible
 * position, aligns the target's top with the list's top when scrolling vertically, and sets scroll
 * speed from a fixed factor divided by screen density.
 */
package com.dalrovio.iflexible.common

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import layout.LayoutManagerHelper

class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private val scrollVector = PointF(0f, 0f)
    /**
     * A new helper is built on every access, and the !! throws if the scroller has no layout
     * manager.
     */
    private val layoutHelper: LayoutManagerHelper get() = LayoutManagerHelper(layoutManager!!)
    private var speedFactor = 100.0F

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val firstChild: Int = layoutHelper.findFirstVisiblePosition()
        // A target before the first visible item scrolls backward (-1); all other targets, the
        // first visible one included, scroll forward (1).
        val adapterPosition = if (targetPosition < firstChild) -1 else 1
        val orientation = when (val layoutManager = layoutHelper.layoutManager) {
            is androidx.recyclerview.widget.LinearLayoutManager -> layoutManager.orientation
            is androidx.recyclerview.widget.StaggeredGridLayoutManager -> layoutManager.orientation
            else -> RecyclerView.VERTICAL
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            scrollVector.set(adapterPosition.toFloat(), 0f)
        } else {
            scrollVector.set(0f, adapterPosition.toFloat())
        }
        // The same PointF instance is overwritten and returned on each call.
        return scrollVector
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel, e.g. 100 / 420 dpi is about 0.238, so denser screens scroll more
        // pixels per millisecond.
        return (speedFactor / displayMetrics.densityDpi)
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
