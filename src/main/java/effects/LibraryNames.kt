package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** AppUtils.ConfirmDialog's lifecycle effect: back on screen (a terms page closed), the country list's selection is read again. */
class LifecycleEffect(val kind: Int, val owner: LifecycleOwner, val viewModel: countrydialog.ConfirmDialogViewModel) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshSelectedIndex() }
        owner.lifecycle.addObserver(observer)
        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * What an effect ends with, by [kind]: kind 1 cancels the launched job [a]; kind 5 takes the
 * lifecycle observer [b] off the owner [a] (ok/feature/lambda/SwitchLambda kinds 1 and 3).
 */
class DisposableAction(val kind: Int, val a: Any?, val b: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            1 -> (a as kotlinx.coroutines.Job).cancel(null)
            else -> (a as LifecycleOwner).lifecycle.removeObserver(b as androidx.lifecycle.LifecycleObserver)
        }
    }
}

/** The side effects a state graph's transitions run (SwitchThunk kind 23). */
interface EffectHandler
