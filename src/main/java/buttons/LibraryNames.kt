/*
 * Re-runs AppUtils.ConfirmButtons with the captured callbacks when Compose restarts that group.
 */
package buttons

import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import app.chat.compose.AppUtils

/** Restart lambda of AppUtils.ConfirmButtons (kind 1). */
class ButtonsRecompose(val onConfirm: () -> Unit, val onClose: () -> Unit, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Setting the low bit forces a re-run instead of a skip; the second argument is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppUtils.ConfirmButtons(onConfirm, onClose, composer, updateChangedFlags(changed or 1))
}
