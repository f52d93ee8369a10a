@file:Suppress("UNCHECKED_CAST")

package core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.util3.AppUtils
import org.koin.androidx.compose.koinViewModel
import privacy.DialogCloser
import privacy.PrivacyScreenLambda
import privacy.PrivacyViewModel
import runtime.RuntimeHelpers

/** The `dialog/core/privacy` route's body (privacy.ClickableEntry), lowered as its restart lambda calls it. */
object MiscUtils {
    /**
     * Draws the consent dialog of [viewModel] (the route's own when null) once its texts are loaded
     * and both of its flags are up. Agree records consent and hides it, then runs [onClick]
     * (DialogCloser mode 0); Disagree runs [onNavigate] and keeps it up (mode 1). [shouldNavigate]
     * and [shouldPop] let back and outside taps dismiss it; [onNavigateTab] is redrawn with it.
     */
    @JvmStatic
    fun ObserveViewModelState(
        viewModel: PrivacyViewModel?,
        shouldNavigate: Boolean,
        shouldPop: Boolean,
        onNavigate: (() -> Unit)?,
        onNavigateTab: (() -> Unit)?,
        onClick: (() -> Unit)?,
        composer: Composer,
        changed: Int
    ) {
        val c = composer.startRestartGroup(-1_842_137_305)
        val vm = viewModel ?: (@Composable { koinViewModel<PrivacyViewModel>() } as (Composer, Int) -> PrivacyViewModel)(c, 0)
        val visible = RuntimeHelpers.collectAsState(vm.visibleStateFlow, c).value
        val state = RuntimeHelpers.collectAsState(vm.dialogStateFlow, c).value
        // Both closers are kept while the view model and their callbacks stay the same.
        c.startReplaceGroup(1_306_411_228)
        val keysChanged = c.changedInstance(vm) or c.changedInstance(onClick) or c.changedInstance(onNavigate)
        var closers = c.rememberedValue()
        if (keysChanged || closers === Composer.Empty) {
            closers = Pair(DialogCloser(vm, onClick), DialogCloser(onNavigate, vm))
            c.updateRememberedValue(closers)
        }
        c.endReplaceGroup()
        val (accept, decline) = closers as Pair<DialogCloser, DialogCloser>
        AppUtils.ConsentDialog(
            visible.privacyVisible && visible.dialogVisible, state.title, state.content,
            shouldNavigate, shouldPop, accept as () -> Unit, decline as () -> Unit, c, 0
        )
        c.endRestartGroup()?.updateScope(
            PrivacyScreenLambda(viewModel, shouldNavigate, shouldPop, onNavigate, onNavigateTab, onClick, changed) as (Composer, Int) -> Unit
        )
    }
}
