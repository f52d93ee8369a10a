package postdetail

import kotlinx.coroutines.launch

/** A React page's fallback back press (SwitchThunk kind 5, [kind] 3): the page closes, in [scope] (app/rn/bridge/StartupJobLambda). */
class ScopedActions(val scope: kotlinx.coroutines.CoroutineScope, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { app.rn.bridge.StartupJobLambda()() }
    }
}
