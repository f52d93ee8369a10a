package recompose

// The restart lambdas (recompose scope blocks) of AppUtils' lowered composables: each reruns its
// composable with the same arguments and the caller's changed flags with bit 0 set (the optimised
// build's multi-kind class; only the kinds AppUtils uses).

import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import app.chat.compose.AppUtils

@Suppress("UNCHECKED_CAST")
class FourArgRecompose(val a: Any?, val b: Any?, val c: Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            7 -> AppUtils.SearchField(a as String?, b as (String) -> Unit, c as (Boolean) -> Unit, composer, flags)
            10 -> AppUtils.PrivacyList(a as androidx.compose.ui.Modifier, b as List<*>, c as (Any?) -> Unit, composer, flags)
            else -> AppUtils.CountryPrivacyDialog(a as () -> Unit, b as () -> Unit, c as List<*>, composer, flags)
        }
    }
}

/** Kind 25: AppUtils.ConfirmDialog(params, viewModel). */
class ThreeArgRecompose(val a: Any?, val b: Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AppUtils.ConfirmDialog(a as com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams, b as countrydialog.ConfirmDialogViewModel,
            composer, updateChangedFlags(changed or 1))
}
