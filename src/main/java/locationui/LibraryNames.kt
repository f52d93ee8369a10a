package locationui

// AppUtils.LocationSearchPanel's content and restart lambdas.

import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import app.chat.compose.AppUtils

/** The restart lambda of AppUtils.LocationSearchPanel is the first commit's PlaceListLambda. */
typealias SearchPanelRecompose = map.location.PlaceListLambda

/**
 * The search panel's body is the first commit's PlaceDetailContent case 0: the search field
 * (AppUtils.searchBar) over the place list (PlaceListContent). It is run in a group of its own:
 * given to the Surface as the remembered lambda's block itself, an updated block (new places)
 * was never run again.
 */
class SearchPanelContent(
    val query: String, val onQueryChange: (String) -> Unit, val onFocusChanged: (Boolean) -> Unit, val places: List<com.dortefen.service.api.location.PlaceInfo>,
    val panelHeight: Float, val selected: com.dortefen.service.api.location.PlaceInfo?, val onSelect: (com.dortefen.service.api.location.PlaceInfo) -> Unit, val hasFooter: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@androidx.compose.runtime.Composable {
        map.location.PlaceDetailContent(query, onQueryChange, onFocusChanged, places, panelHeight, selected, onSelect, hasFooter)(androidx.compose.runtime.currentComposer, 0)
    } as (Composer, Int) -> Unit)(composer, 1)
}

/** The restart lambda of AppUtils.SelectableRow is the first commit's DialogLambda kind 0. */
typealias SelectableRowRecompose = map.location.DialogLambda
