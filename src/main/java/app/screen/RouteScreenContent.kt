package app.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import network.SerializableRoute
import navigation.RouteScreen

/**
 * A route's destination content as app/map/MapListLambda kind 1 puts it in the graph (kind 1): the
 * route's page with the entry's params, then the dialog routes stacked on the entry ([RouteScreen]).
 */
class RouteScreenContent(val route: SerializableRoute<*>, val kind: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        (@Composable { RouteScreen(route as SerializableRoute<Any?>, entry) } as (Composer, Int) -> Unit)(composer, 1)
}
