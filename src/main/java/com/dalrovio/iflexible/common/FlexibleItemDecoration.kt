/*
 * Sets RecyclerView item offsets from a spacing looked up by each item's view type. getItemOffsets
 * reads the span index, span size, span count and orientation from a grid or staggered layout
 * manager, and otherwise treats the list as a single span. Cross-axis spacing is divided among the
 * spans, and main-axis spacing is added only when the next items share the item's view type. The
 * draw hooks are final and draw nothing, so this decoration only affects offsets.
 */
package com.dalrovio.iflexible.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class FlexibleItemDecoration
constructor(context: Context) : RecyclerView.ItemDecoration() {
    private var spacingsByViewType = SparseArray<Spacing>()
    private val defaultSpacing: Spacing = Spacing()
    private val decorationRect = Rect()

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                      state: RecyclerView.State) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int

        val position = (parent.getChildAdapterPosition(view))
        // With no adapter it returns without setting outRect, which keeps whatever values it
        // already held.
        val adapter = parent.adapter ?: return // No adapter.
        // A view with no adapter position, such as one being removed, is looked up as view type 0.
        val viewType = if (position != RecyclerView.NO_POSITION)
            adapter.getItemViewType(position)
        else 0 // Invalid position.
        var spacing = spacingsByViewType.get(viewType) ?: defaultSpacing
        // A spacing whose four sides are all negative counts as unset and is replaced by zero on
        // every side, so the default Spacing of -1s gives zero offsets.
        if (spacing.top < 0 && spacing.left < 0 && spacing.right < 0 && spacing.bottom < 0)
            spacing = Spacing(0, 0, 0, 0)

        val spanIndex: Int
        val spanSize: Int
        val spanCount: Int
        val layoutManager = parent.layoutManager

        val orientation: Int
        if (layoutManager is GridLayoutManager) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            spanIndex = layoutParams.spanIndex
            spanSize = layoutParams.spanSize
            spanCount = layoutManager.spanCount
            orientation = layoutManager.orientation
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            spanIndex = layoutParams.spanIndex
            // Staggered items are treated as one span wide whatever their actual width.
            spanSize = 1
            spanCount = layoutManager.spanCount
            orientation = layoutManager.orientation
        } else {
            spanIndex = 0
            spanSize = 1
            spanCount = 1
            orientation = if (layoutManager is LinearLayoutManager) layoutManager.orientation else LinearLayoutManager.VERTICAL
        }

        val positionPrevious = if (position > 0) position - 1 else RecyclerView.NO_POSITION
        val positionBefore = if (position > spanIndex) position - spanIndex - 1 else RecyclerView.NO_POSITION
        val isSameAsPrevious = position != 0 && positionPrevious != RecyclerView.NO_POSITION && viewType == adapter.getItemViewType(positionPrevious)
        val isSameAsBefore = isSameAsPrevious && positionBefore != RecyclerView.NO_POSITION && viewType == adapter.getItemViewType(positionBefore)

        val count = adapter.itemCount - 1
        val positionNext = if (position < count) position + 1 else RecyclerView.NO_POSITION
        // Items per row for this span size, e.g. spanCount 3 and spanSize 1 gives 3, and spanSize
        // 2 gives 1.
        val columnWithinSpan = spanCount / spanSize
        // Index of the first item in the next row, valid only if it is no greater than count, e.g.
        // itemCount 8 (count 7), columns 3, position 4 at spanIndex 1 gives 4 < 6, so
        // positionAfter is 6.
        val positionAfter = if (position < count - (columnWithinSpan - spanIndex - 1)) position + (columnWithinSpan - spanIndex) else RecyclerView.NO_POSITION
        val isSameAsNext = position != count && positionNext != RecyclerView.NO_POSITION && viewType == adapter.getItemViewType(positionNext)
        val isSameAsAfter = isSameAsNext && positionAfter != RecyclerView.NO_POSITION && viewType == adapter.getItemViewType(positionAfter)

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Spacing is split across spans with integer division, e.g. left 30, spanCount 3,
            // spanIndex 1 gives left 10, and right 30*(3-1-1)/3 = 10.
            left = spacing.left * spanIndex / spanCount
            right = spacing.right * (spanCount - spanIndex - spanSize) / spanCount
            top = 0
            // Trailing space is added only if the next item and the first item of the next row
            // share this view type, so the last item and the last item of each type run get 0.
            bottom = if (isSameAsNext && isSameAsAfter) spacing.bottom else 0
        } else {
            left = 0
            // Horizontal lists mirror the vertical case, with the trailing gap on the right and
            // the span share on top and bottom.
            right = if (isSameAsNext && isSameAsAfter) spacing.right else 0
            top = spacing.top * spanIndex / spanCount
            bottom = spacing.bottom * (spanCount - spanIndex - spanSize) / spanCount
        }
        outRect.set(left, top, right, bottom)
    }

    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // do nothing
    }

    final override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // do nothing
    }

    // Per-side spacing in pixels for one view type.
    private class Spacing(
            val left: Int,
            val top: Int,
            val right: Int,
            val bottom: Int,
    ) {
        /**
         * All sides -1 marks a spacing with no values set.
         */
        constructor() : this(-1, -1, -1, -1)
    }
}
