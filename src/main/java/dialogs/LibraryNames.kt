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
    /** A dialog of [title], [text] and [input] texts (null: none) with the drawable [icon] (chat/ChatComposables.kt's builders). */
    constructor(title: texts.DialogText?, text: texts.DialogText?, input: texts.DialogText?, icon: Int) : this(null) {
        this.title = title; this.text = text; this.input = input; this.icon = icon
    }
    var title: texts.DialogText? = null
    var text: texts.DialogText? = null
    var input: texts.DialogText? = null
    var icon: Int = 0

    private val shown = androidx.compose.runtime.mutableStateOf(message)
    var message: String?
        get() = shown.value
        set(value) { shown.value = value }

    fun dismiss() { message = null }
}

/** The default error page's info (ok/feature/lambda/PopDialogContent kind 0, when the error state carries none). */
object DialogStates {
    @JvmStatic fun createPrimaryDialogState(): ui.state.ErrorInfo = ui.state.ErrorInfo(null, null, null, null, null)
}
