package app.analytics3

import androidx.compose.runtime.Composable
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The Mine tab's route (`core/mine`); [tag] names the page.
 */
internal class PlaceholderRenderer(
    route: String,
    val tag: String
) : SerializableRoute<Any?>(route) {
    @Composable
    override fun Content(
        pathName: String,
        params: Any?,
        commonParams: CommonParams
    ) {
        // pathName and params never change what is rendered; the view model comes from the
        // Koin scope the main screen provides.
        MineScreen(viewModel = koinViewModel<MineViewModel>())
    }
}
