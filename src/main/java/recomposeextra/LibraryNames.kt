/*
 * Reruns one of two five-argument composables of AppUtils with the arguments it was built with,
 * passing the caller's changed flags with bit 0 set through updateChangedFlags.
 */
package recomposeextra

// Restart lambdas of AppUtils' five-argument composables: kind 4 ListDialog, kind 2 AgreementDialog.

import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import app.chat.compose.AppUtils

@Suppress("UNCHECKED_CAST")
class FiveArgRecompose(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        // Any kind other than 4 runs AgreementDialog, so a through d are cast to that composable's
        // parameter types.
        if (kind == 4) AppUtils.ListDialog(a as List<*>, b as () -> Unit, c as (Any?) -> Unit, d as listdialog.DialogConfig?, composer, flags)
        else AppUtils.AgreementDialog(a as androidx.compose.ui.Modifier, b as String?, c as android.text.Spanned?, d as () -> Unit, composer, flags)
    }
}
