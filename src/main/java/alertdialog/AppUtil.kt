@file:Suppress("UNCHECKED_CAST")

package alertdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties
import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import app.ui.dialog.DialogContent

/** An outlined holder: the app's alert dialog, and coil's size check. */
object AppUtil {
    /**
     * The alert dialog: [title] over the [body] (the annotated body goes unused), [button1] then
     * [button2], a close icon, dismissed through [onDismissRequest] as [properties] allow.
     */
    @JvmStatic
    fun alertDialog(
        title: String?, enabled: Boolean, body: String?, annotatedBody: Any?, onDismissRequest: Function0<*>,
        button1: DialogButton, button2: DialogButton, closeIcon: DialogCloseIcon, properties: DialogProperties?,
        composer: Composer, changed: Int,
    ) {
        (@Composable {
            DialogContent(title.orEmpty(), body.orEmpty(), button2, button1, onDismissRequest as () -> Unit, closeIcon, properties ?: DialogProperties())
        } as (Composer, Int) -> Unit)(composer, changed)
    }

    /** coil's Dimension(px) check: a size must be positive. */
    @JvmStatic
    fun checkSize(px: Int) {
        require(px > 0) { "px must be > 0." }
    }
}
