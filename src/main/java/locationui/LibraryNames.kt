package locationui

// AppUtils.LocationSearchPanel's content and restart lambdas.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import runtime.ComposerUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.compose.AppUtils
import com.dortefen.service.api.location.PlaceInfo
import map.location.PlaceListContent

/** The restart lambda of AppUtils.LocationSearchPanel is the first commit's PlaceListLambda. */
typealias SearchPanelRecompose = map.location.PlaceListLambda

/**
 * The search panel's body: the search field ([AppUtils.SearchField]) over the place list
 * ([PlaceListContent]: the places, [selected] marked, or the empty-result row; a row added under a
 * short list unless [hasFooter]), a picked place going to [onSelect].
 */
class SearchPanelContent(
    val query: String, val onQueryChange: (String) -> Unit, val onFocusChanged: (Boolean) -> Unit, val places: List<PlaceInfo>,
    val panelHeight: Float, val selected: PlaceInfo?, val onSelect: (PlaceInfo) -> Unit, val hasFooter: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Column {
            AppUtils.SearchField(query, onQueryChange, onFocusChanged, currentComposer, 0)
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) { PlaceListContent(places, query, hasFooter, panelHeight, selected, onSelect)(this) }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}

/** Restart lambda of AppUtils.SelectableRow. */
class SelectableRowRecompose(val title: String?, val subtitle: String?, val checked: Boolean, val valueText: String?, val onClick: () -> Unit,
                             val isLast: Boolean?, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AppUtils.SelectableRow(title, subtitle, checked, valueText, onClick, isLast, composer, updateChangedFlags(changed or 1))
}
