@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package errors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Re-runs errorInfoView (kind 8) with the captured arguments. */
class ErrorViewRestarter(val info: loadstate.ErrorInfo, val action: Function0<*>?, val modifier: Modifier?, val changed: Int, val defaults: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = app.screen.errorInfoView(info, action, modifier, composer, updateChangedFlags(changed or 1), defaults)
}

/** Thrown where a value that must be provided (a composition local's default, ConstantProvider kinds 11 and 12) is missing. */
class MissingValueException : IllegalStateException("Value not provided")
