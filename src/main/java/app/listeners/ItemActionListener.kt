package app.listeners

import android.view.View
import app.upload.coroutines.PhotoAdapter

/**
 * A click listener of several kinds over one target (written from its caller): kind 10 is the RN photo
 * upload view's add tile, which runs its adapter's add action.
 */
class ItemActionListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            10 -> (target as PhotoAdapter).imageLoader()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
