@file:Suppress("UNCHECKED_CAST")

package confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.ConfirmDialogContent

/** The confirm dialog ok/feature/lambda/ScreenContent kind 2 draws, in its lowered call shape. */
object ConfirmDialogs {
    /**
     * The first commit's ConfirmDialogContent (app/util/MiscUtils.kt): [title], [message], the
     * confirm and cancel buttons (no [cancelText]: none) and the close icon; no [message] is empty.
     */
    @JvmStatic
    fun ConfirmDialog(
        modifier: Modifier?, title: String?, message: String?, confirmText: String, cancelText: String?,
        onConfirm: Function0<*>, onCancel: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int,
    ) = (@Composable {
        ConfirmDialogContent(
            modifier ?: Modifier, title, message.orEmpty(), confirmText, cancelText,
            onConfirm as () -> Unit, onCancel as () -> Unit, onClose as () -> Unit,
        )
    } as (Composer, Int) -> Unit)(composer, 1)
}
