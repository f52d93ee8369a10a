package app.map

// Compose runtime's Composer members under the names the lowered map bodies (MapTextLambda) call.

/** Composer.skipping */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping
/** Composer.end(isNode): MapComposeLambda's kinds 4 and 5 close their replace groups with end(false). */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/** State.value as Java's getter (MapComposeLambda kind 4's footer state). */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
/** The theme's label text style (MapComposeLambda kind 0's badge). */
val androidx.compose.material3.Typography.label get() = labelSmall
/** The media picker's camera entry (MapComposeLambda kind 5): a tap runs [onClick] (app/auth/flow/DispatchFunction kind 0). */
fun app.startup.AppUtil.Companion.actionItem(changed: Int, composer: androidx.compose.runtime.Composer, onClick: () -> Unit) =
    (@androidx.compose.runtime.Composable { androidx.compose.material3.IconButton(onClick) {} } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)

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
