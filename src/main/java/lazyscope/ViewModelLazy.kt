package lazyscope

import kotlinx.coroutines.CoroutineScope

/**
 * The chat view models' handle on their coroutine [scope] (their viewModelScope); [kind] is kept as
 * they pass it (26).
 */
class ViewModelLazy(val scope: CoroutineScope, val kind: Int)
