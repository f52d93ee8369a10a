/*
 * Runs one of three list-driven actions by kind: centring a map camera on the selected marker,
 * registering route entries into a navigation graph builder, or declaring lazy list items. The
 * argument given to invoke is cast to the receiver each branch needs, while items supplies the
 * data.
 */
package app.map

import app.args.ArgumentConfig
import app.camera.MapCameraState
import app.composenav.ScreenDestinationBuilder
import app.composenav.ScreenNavigator
import app.registry2.EventRegistry
import app.items.ItemRenderer
import app.keys.ListKeyProvider
import app.lazy.LazyItemsScope
import app.navargs.NavArgs
import app.navigation.GraphBuilder
import app.route.RouteEntry
import app.route.RouteType
import app.runtime.ComposableLambda as ComposeLambda
import app.screen.RouteScreenContent
import com.google.android.gms.maps.model.CameraPosition

internal class MapListLambda(
    @JvmField val items: List<*>?,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val currentMarkersState = p1 as MapCameraState
                val list = items
                if (list != null) {
                    // Takes the first element whose select flag is set; every element must be a
                    // MapUIData or the cast throws, and with none selected the camera is left
                    // untouched.
                    val selectedAddress = list.find { (it as MapUIData).select } as MapUIData?
                    if (selectedAddress != null) {
                        val position = selectedAddress.latLng
                        if (position != null) {
                            // Centres the camera on the selected point at zoom 12 with zero tilt
                            // and zero bearing, following the CameraPosition argument order of
                            // target, zoom, tilt and bearing.
                            currentMarkersState.setPosition(CameraPosition(position, 12.0f, 0.0f, 0.0f))
                        }
                    }
                }
            }
            1 -> {
                val navController = p1 as GraphBuilder
                // Dialog routes are only registered; all others become composable destinations
                for (entry in items as List<RouteEntry>) {
                    val type = entry.type
                    val dialogType = RouteType.Dialog
                    val route = entry.route
                    if (type == dialogType) {
                        EventRegistry.entries.put(route, entry)
                        continue
                    }
                    // Appends query placeholders to the route; for a route "detail" the pattern
                    // becomes "detail?params={params}&needLogin={needLogin}", matching the two
                    // argument names declared below.
                    val fullRoute = route + "?params={params}&needLogin={needLogin}"
                    val arguments =
                        listOf(
                            NavArgs.argument("params", ArgumentConfig(7)),
                            NavArgs.argument("needLogin", ArgumentConfig(8)),
                        )
                    val content =
                        ComposeLambda(
                            RouteScreenContent(entry, 1),
                            true,
                            1247837579,
                        )
                    val provider = navController.provider
                    // Destinations are built against the ScreenNavigator held by the graph's
                    // provider; the cast expects that navigator to be registered there.
                    val navigator = provider.getNavigator(ScreenNavigator::class) as ScreenNavigator
                    val destination = ScreenDestinationBuilder(navigator, fullRoute, content)
                    for (argument in arguments) {
                        destination.arguments.put(argument.name, argument.argument)
                    }
                    destination.enterTransition = null
                    destination.exitTransition = null
                    destination.popEnterTransition = null
                    destination.popExitTransition = null
                    destination.sizeTransform = null
                    // Each built destination is added to the graph in list order, with all its
                    // transitions cleared above.
                    navController.destinations.add(destination.build())
                }
            }
            else -> {
                val currentMarkersState = p1 as LazyItemsScope
                // items must be non-null in this branch; the count comes from the list, and the
                // key provider and item renderer below both read the same list.
                val size = items!!.size
                val lazyItemListDefaults = items
                val keySelector = ListKeyProvider(lazyItemListDefaults, 2)
                val itemSelector = ItemRenderer(lazyItemListDefaults, 0)
                // Declares one lazy item per list element, with the second argument null, the
                // ListKeyProvider third and the wrapped ItemRenderer as the item content.
                currentMarkersState.items(
                    size,
                    null,
                    keySelector,
                    ComposeLambda(
                        itemSelector,
                        true,
                        -1091073711,
                    ),
                )
            }
        }
    }
}
