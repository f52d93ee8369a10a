package app.map

// Compose runtime's Composer members under the names the lowered map bodies (MapTextLambda) call.

/** Composer.skipping */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping

// Routes, navigation and camera members under the names app/map/MapListLambda calls.

/** A route's kind (page or dialog) and its path. */
val network.SerializableRoute<*>.type: network.BundleOptions get() = bundleOptions
val network.SerializableRoute<*>.route: String get() = path

/** NavigatorProvider.getNavigator by Kotlin class. */
fun <T : androidx.navigation.Navigator<*>> androidx.navigation.NavigatorProvider.getNavigator(kind: kotlin.reflect.KClass<T>): T = getNavigator(kind.java)

/** A destination builder's arguments, as put by name (NavDestinationBuilder.argument). */
class DestinationArguments(private val builder: androidx.navigation.NavDestinationBuilder<*>) {
    fun put(name: String, argument: androidx.navigation.NavArgument) = builder.argument(name, argument)
}
val androidx.navigation.NavDestinationBuilder<*>.arguments get() = DestinationArguments(this)

/** A graph builder's destinations, as added to (NavGraphBuilder.addDestination). */
class GraphDestinations(private val builder: androidx.navigation.NavGraphBuilder) {
    fun add(destination: androidx.navigation.NavDestination) = builder.addDestination(destination)
}
val androidx.navigation.NavGraphBuilder.destinations get() = GraphDestinations(this)

/** CameraPositionState.position's setter. */
fun com.google.maps.android.compose.CameraPositionState.setPosition(position: com.google.android.gms.maps.model.CameraPosition) {
    this.position = position
}

/** A graph destination with a lowered content lambda (ComposeNavigatorDestinationBuilder takes it as composable content). */
fun ScreenDestinationBuilder(navigator: androidx.navigation.compose.ComposeNavigator, route: String, content: androidx.compose.runtime.internal.ComposableLambda) =
    androidx.navigation.compose.ComposeNavigatorDestinationBuilder(navigator, route,
        asLambda<@androidx.compose.runtime.Composable androidx.compose.animation.AnimatedContentScope.(androidx.navigation.NavBackStackEntry) -> Unit>(content))

/** LazyListScope.items with a lowered row lambda (taken as the composable item content). */
fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: androidx.compose.runtime.internal.ComposableLambda) =
    items(count, key, contentType, asLambda<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(content))

/** The runtime's lambda as a function type of more arguments; not `as`, whose arity check reads it as a Function2 (the first it implements). */
@Suppress("UNCHECKED_CAST")
private fun <T> asLambda(content: Any): T = content as T
