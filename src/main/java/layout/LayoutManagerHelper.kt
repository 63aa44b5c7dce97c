package layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Reads positions from whichever layout manager a list uses. */
class LayoutManagerHelper(val layoutManager: RecyclerView.LayoutManager) {

    /** The first visible adapter position, or NO_POSITION when the layout manager has none. */
    fun findFirstVisiblePosition(): Int = when (layoutManager) {
        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }
}
