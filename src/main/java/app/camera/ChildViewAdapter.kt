/*
 * Shows each view in childrenViews as a full-size page of a RecyclerView, one view per position.
 * Each holder gets its own match-parent FrameLayout, and binding empties that container before
 * adding the view for its position.
 */
package app.camera

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ChildViewAdapter : RecyclerView.Adapter<CameraViewHolder>() {
    val childrenViews = ArrayList<View>()

    override fun getItemCount() = childrenViews.size

    override fun onBindViewHolder(holder: CameraViewHolder, index: Int) {
        val container = holder.itemView as FrameLayout
        val child = childrenViews[index]
        // Holders are kept out of the recycle pool, so a container is not handed to another
        // position while it still holds a view.
        holder.setIsRecyclable(false)
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        // A view that still has a parent cannot be added again, so it is first taken out of its
        // old container; the cast assumes that parent is a FrameLayout.
        if (child.parent != null) {
            (child.parent as FrameLayout).removeView(child)
        }
        container.addView(child)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = ViewGroup.LayoutParams(-1, -1)
        container.isSaveEnabled = false
        return CameraViewHolder(container)
    }
}
