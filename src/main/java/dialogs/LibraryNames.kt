@file:Suppress("UNCHECKED_CAST")

package dialogs


// Compose UI window library API (androidx.compose.ui.window.Dialog) under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties

object Dialogs {
    /** Dialog(onDismissRequest, properties, content), lowered with the $default mask (bit 2 = properties). */
    @JvmStatic
    fun dialog(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
        (@Composable {
            androidx.compose.ui.window.Dialog(
                onDismissRequest,
                if (defaults and 2 != 0 || properties == null) DialogProperties() else properties,
                content as @Composable () -> Unit,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** A page's dialog: its message while shown. */
class DialogState(message: String?) {
    private val shown = androidx.compose.runtime.mutableStateOf(message)
    var message: String?
        get() = shown.value
        set(value) { shown.value = value }

    fun dismiss() { message = null }
}
