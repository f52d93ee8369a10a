package postdetail

/** A listener that runs its actions in [scope] (SwitchThunk kind 5, [kind] 3). */
class ScopedActions(val scope: kotlinx.coroutines.CoroutineScope, val kind: Int)
