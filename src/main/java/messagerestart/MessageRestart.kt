/*
 * Captures AnimatedMessage's arguments so the composer can call it again when its scope restarts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package messagerestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Re-runs the hub ChatComposeUtils' AnimatedMessage (kind 4) with the captured arguments. */
class MessageRestart(val message: String, val resId: Int, val onFinished: () -> Unit, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * The force value is unused here; bit 0 is set in the captured changed flags before
     * updateChangedFlags adjusts them.
     */
    override fun invoke(composer: Composer, force: Int) =
        app.ui.ChatComposeUtils.AnimatedMessage(message, resId, onFinished, composer, updateChangedFlags(changed or 1))
}
