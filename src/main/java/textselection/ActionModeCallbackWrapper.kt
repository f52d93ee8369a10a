package textselection

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

// An action-mode callback wrapped for a text view on API 26-27 (written from its callers,
// app/ui/util/ViewHelpers.kt wrapActionModeCallback and unwrapActionModeCallback): it hands each
// call on to the wrapped callback.

class ActionModeCallbackWrapper(@JvmField val wrapped: ActionMode.Callback, @JvmField val textView: TextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = wrapped.onCreateActionMode(mode, menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = wrapped.onPrepareActionMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = wrapped.onActionItemClicked(mode, item)
    override fun onDestroyActionMode(mode: ActionMode) = wrapped.onDestroyActionMode(mode)
}
