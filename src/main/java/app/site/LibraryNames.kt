package app.site

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.dalradex.flagsByCountry
import app.dalradex.showCountryRow
import com.ok.intl.feature.city.site.data.Site

// The site list sheet's parts under the names app/connect/ConnectScreenContent.kt (kind 1) calls them by:
// Material3's modal bottom sheet and its state, the site dialog's title, and the site rows of
// app/dalradex/CountryPickerKt.kt.

@OptIn(ExperimentalMaterial3Api::class)
typealias DalraDexState = SheetState

/** The sheet: [title] above [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DalraDexSheet(state: DalraDexState, onDismissRequest: () -> Unit, modifier: Modifier, title: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    ModalBottomSheet(onDismissRequest, modifier, sheetState = state) {
        title()
        content()
    }

/** The site dialog's title ("Choose country or region"). */
@Composable
fun DalraDexTitle() = Text(stringResource(R.string.v428_090))

/** One country row per site (flag, name, a check on [selected]); a tap hands the site to [onSelect]. */
@Composable
fun SiteList(onSelect: (Site) -> Unit, sites: List<Site>, selected: Site) = LazyColumn {
    items(sites) { site ->
        showCountryRow(site.countryInfo?.icon, flagsByCountry[site.countryInfo?.code], site.countryInfo?.name.orEmpty(), site == selected) { onSelect(site) }
    }
}
