package overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.dialog3.DialogState
import androidx.compose.runtime.currentComposer
import app.chat.ui.ComposeUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/** Draws a page's dialog state, if it has one, with the app's alert dialog (a click on a button, then the state's dismiss). */
object OverlayHost {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(state: DialogState?, composer: Composer, changed: Int) {
        (@Composable {
            if (state != null) {
                // The first commit's alert dialog (app/chat/ui/ComposeUtils.kt AlertDialogContent) in its own window: cancel, then confirm.
                ComposeUtils.alertDialogContent(
                    state.title.resolve(), true, state.desc.resolve(), null, { state.onDismiss() },
                    state.cancelText?.let { DialogButton(it.resolve()) { state.onClickCancel() } }, DialogButton(state.confirmText.resolve()) { state.onClickConfirm() },
                    DialogCloseIcon(false) {}, state.dialogProperties, currentComposer, 1,
                )
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }
}

/**
 * A picker tile's selection mark (written from its caller, app/ui/util/ViewHelpers.kt
 * ImagePickerItem): a selected tile shows its place in the selection; with the limit reached, the
 * other tiles are dimmed.
 */
@Composable
fun SelectionOverlay(state: androidx.compose.runtime.State<app.media3.ImagePickerState>, item: app.gallery.ImageItem) {
    val position = state.value.selectedImages.indexOfFirst { it.filePath == item.filePath }
    if (position >= 0) {
        androidx.compose.material3.Text("${position + 1}", androidx.compose.ui.Modifier.padding(4.dp), androidx.compose.ui.graphics.Color.White)
    } else if (state.value.showMask) {
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.size(100.dp).background(androidx.compose.ui.graphics.Color(0x99000000)))
    }
}
