/*
 * Gives RecyclerView grid items equal gaps between columns and between rows, with no space at the
 * outer edges.
 */
package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Column c gets left c*spacing/spanCount and right spacing-(c+1)*spacing/spanCount; with 3
        // columns and spacing 30 that is 0/20, 10/10, 20/0, so each inner gap sums to 30.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only items past the first row get a top offset, so the first row sits flush.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
