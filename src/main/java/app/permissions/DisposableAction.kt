package app.permissions

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry

/**
 * What a page's DisposableEffect ends with, by [kind]. Kind 16 (app/dispatch9/LambdaDispatcher kind
 * 26): the entry's dialog pages stop being observed (the observers the entry registered on its
 * "Dialog_Page_State_Key" live data go).
 */
class DisposableAction(val target: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // Kind 0 (app/dispatch5/LambdaDispatcher kind 6): the page's permission launcher goes.
            0 -> (target as PermissionHolder).launcher = null
            16 -> {
                val entry = target as NavBackStackEntry
                entry.savedStateHandle.getLiveData<Any?>("Dialog_Page_State_Key").removeObservers(entry)
            }
            else -> error("DisposableAction kind $kind is not joined")
        }
    }
}
