package app.navigation
// Jetpack Navigation API under the names the app's files use.

typealias NavController = androidx.navigation.NavController
typealias NavDestination = androidx.navigation.NavDestination
typealias GraphBuilder = androidx.navigation.NavGraphBuilder
typealias ItemInfo = androidx.navigation.NavBackStackEntry
typealias NavCallback = androidx.navigation.NavViewModelStoreProvider
