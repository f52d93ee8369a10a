/*
 * Shows a remove-confirmation dialog for the photo at removeIndex, using the React context reached
 * through the manager's RecyclerView. Nothing is shown when there is no RecyclerView or the
 * current activity is not a FragmentActivity.
 */
package app.upload.coroutines

import androidx.fragment.app.FragmentActivity
import com.ok.intl.R
import app.ui.util2.SearchTipsConverter
import app.util.ConfirmCallback
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import ui.MessageDialogFragment

internal fun ShowConfirmDialogCoroutine(
    manager: WBRNPhotoUploadViewManager,
    removeIndex: Int
) {
    val recyclerView = manager.mRecyclerView ?: return
    val context = SearchTipsConverter.getReactContext(recyclerView)
    val currentActivity = context.currentActivity
    if (currentActivity !is FragmentActivity) return
    val activity = currentActivity as FragmentActivity
    val title = context.getString(R.string.confirm_remove)
    val message = context.getString(R.string.confirm_remove_message)
    val positive = context.getString(R.string.btn_remove_message)
    val negative = context.getString(R.string.ui_cancel)
    
    // The negative label is passed before the positive one, and the ConfirmCallback receives the
    // manager, the index and the context.
    val dialog = ui.MessageDialogFragment(
        title, message, negative, positive,
        ConfirmCallback(manager, removeIndex, context, 4),
        null
    )
    dialog.show(activity.supportFragmentManager, null)
}
