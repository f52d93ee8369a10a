package labels

import androidx.compose.runtime.Composer
import composeruntime.ComposerUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util6.CommonHelpers

/** Recomposes the time label with the arguments it was drawn with. */
class TimeLabelRestart(private val time: String, private val modifier: Modifier, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        CommonHelpers.showTimeLabel(updateChangedFlags(changed or 1), composer, modifier, time)
}
