package app.navigation
// Jetpack Navigation API under the names the app's files use.

typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias GraphBuilder = androidx.navigation.NavGraphBuilder
typealias ItemInfo = androidx.navigation.NavBackStackEntry
typealias NavCallback = androidx.navigation.NavViewModelStoreProvider

/** The entry's SavedStateHandle (NavBackStackEntry.savedStateHandle), as a call. */
fun ItemInfo.savedState(): androidx.lifecycle.SavedStateHandle = savedStateHandle

/** SavedStateHandle.getLiveData(key): the value under [key] as live data. */
fun androidx.lifecycle.SavedStateHandle.liveDataFor(key: String): androidx.lifecycle.MutableLiveData<Any?> = getLiveData(key)

/** LiveData.observe(owner, observer). */
fun <T> androidx.lifecycle.LiveData<T>.e(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) = observe(owner, observer)
