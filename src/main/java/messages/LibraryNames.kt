/*
 * Captures ShowMessage's text, modifier and changed flags so a restarted scope can re-run it.
 */
package messages

import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import app.chat.compose.AppUtils

/** Restart lambda of AppUtils.ShowMessage (kind 2). */
class MessageRecompose(val text: String, val modifier: androidx.compose.ui.Modifier, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * ShowMessage takes the flags first and the text last, the reverse of this class's field
     * order.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppUtils.ShowMessage(updateChangedFlags(changed or 1), composer, modifier, text)
}
