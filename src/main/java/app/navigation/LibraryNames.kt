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

/** NavBackStackEntry.create(…): a back stack entry for [destination] (its constructor is the library's own). */
fun ItemInfo(
    context: android.content.Context?, destination: NavDestination, arguments: android.os.Bundle?, hostLifecycleState: androidx.lifecycle.Lifecycle.State,
    viewModelStoreProvider: NavCallback?, id: CharSequence, savedState: android.os.Bundle?,
): ItemInfo = androidx.navigation.NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id.toString(), savedState)
