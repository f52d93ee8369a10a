package app.util

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.map.MapListLambda
import navigation.handleNavigationEvents
import navigation.observeNavigation

@Composable
fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier,
    destinations: List<Any?>
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // observeNavigation's result is the dispose handler. It is replaced whenever navController or
    // context changes.
    DisposableEffect(navController, context) {
        observeNavigation(scope, navController, context)
    }
    LaunchedEffect(navController) {
        handleNavigationEvents(navController)
    }
    // All four transitions are None, so destination changes are not animated. The start is named
    // as the first commit's MapListLambda kind 1 registers it, so the graph's start id is that destination's (WriteMode.CLEAR pops to it).
    NavHost(
        navController,
        "$startDestination?params={params}&needLogin={needLogin}",
        modifier,
        Alignment.TopStart,
        null,
        { EnterTransition.None },
        { ExitTransition.None },
        { EnterTransition.None },
        { ExitTransition.None },
        { null }
    ) {
        // The first commit's graph builder: dialog routes into the dialog table, the others as destinations.
        MapListLambda(destinations, 1)(this)
    }
}
