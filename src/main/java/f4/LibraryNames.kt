package f4

// Navigation Compose library API (androidx.navigation.compose) under the names the app's files use.

typealias h_2 = androidx.navigation.compose.ComposeNavigator.Destination
typealias o_2 = androidx.navigation.compose.DialogNavigator.Destination
typealias m_2 = androidx.lifecycle.LifecycleEventObserver
typealias i_2 = androidx.navigation.compose.DialogNavigator
/**
 * navigation-compose's BackStackEntryIdViewModel (internal there) as the hub app/chat/ui/ComposeUtils.kt
 * provideViewModel uses it: [Y] is the entry's id, kept in its saved state; [Z] the saveable-state holder
 * whose state for that id is dropped when the entry's view models are cleared.
 */
class a_2(handle: androidx.lifecycle.SavedStateHandle) : androidx.lifecycle.ViewModel() {
    @JvmField val Y: java.util.UUID = handle.get<java.util.UUID>("SaveableStateHolder_BackStackEntryKey")
        ?: java.util.UUID.randomUUID().also { handle["SaveableStateHolder_BackStackEntryKey"] = it }
    @JvmField var Z: java.lang.ref.WeakReference<androidx.compose.runtime.saveable.SaveableStateHolder>? = null

    override fun onCleared() {
        super.onCleared()
        Z?.get()?.removeState(Y)
        Z?.clear()
    }
}
