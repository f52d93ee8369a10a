package favorite

import androidx.compose.runtime.Composable
import nav.params.CommonParams
import network.SerializableRoute

/** The favourites tab page (`core/favorite`); [tag] names the page. */
class FavoriteSectionRenderer(
    routeName: String,
    val tag: String,
) : SerializableRoute<Any?>(routeName) {

    /**
     * pathName, screenData and stage are ignored; this always renders FavoriteRoute with both
     * arguments null.
     */
    @Composable
    override fun Content(pathName: String, screenData: Any?, stage: CommonParams) {
        FavoriteRoute(null, null)
    }
}
