package overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.dialog3.DialogState
import app.ui.dialog.DialogContent

/** Draws a page's dialog state, if it has one, with the app's dialog. */
object OverlayHost {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(state: DialogState?, composer: Composer, changed: Int) {
        (@Composable {
            if (state != null) {
                DialogContent(
                    state.title.resolve(), state.desc.resolve(), DialogButton(state.confirmText.resolve()) { state.onClickConfirm() },
                    DialogButton(state.cancelText?.resolve().orEmpty()) { state.onClickCancel() }, { state.onDismiss() }, DialogCloseIcon(false) {},
                    state.dialogProperties,
                )
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}
