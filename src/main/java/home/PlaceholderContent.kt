package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The `core/home` page: the search hint (a tap opens the search page), then the home page [HomeViewModel] loaded (banners,
 * category shortcuts, item streams, the recommendation feed). Scrolling near the end asks the view
 * model for the next feed page. Banners and shortcuts open their action, items theirs, through the
 * router.
 */
class PlaceholderContent(path: String, val tag: String) : SerializableRoute<Unit>(path) {
    /** The first commit's HomeRoute (app/screen/AppScreens.kt) draws the page. */
    @Composable
    override fun Content(pathName: String, params: Unit?, commonParams: CommonParams) {
        // The page's start and stop reach the view model's home_show report.
        val viewModel = koinViewModel<HomeViewModel>()
        val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
        androidx.compose.runtime.DisposableEffect(owner, viewModel) {
            val observer = androidx.lifecycle.LifecycleEventObserver { _, event -> HomeViewModelCallback(viewModel, 0)(event) }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        app.screen.HomeRoute(null, null, currentComposer, 0)
    }
}
