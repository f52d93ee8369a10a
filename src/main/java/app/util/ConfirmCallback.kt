package app.util

import app.upload.coroutines.RemoveImageLambda
import com.facebook.react.bridge.ReactContext
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A confirm dialog's yes (kind 4, the RN upload view's remove question in
 * ShowConfirmDialogCoroutine): the photo at [index] goes (RemoveImageLambda) on the view's scope.
 * Written from its call; its other kinds are not known.
 */
class ConfirmCallback(
    private val manager: WBRNPhotoUploadViewManager,
    private val index: Int,
    private val context: ReactContext,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        manager.rnScope.launch(Dispatchers.Main) { RemoveImageLambda(index, context, manager)() }
    }
}
