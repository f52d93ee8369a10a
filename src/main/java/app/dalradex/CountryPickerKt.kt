/*
 * Builds the site selector screen with Compose. showSiteSelectorScreen collects three view-model
 * flows with lifecycle awareness and starts one site load. It then hands plain values and
 * callbacks down through the sheet and content composables, which keep no state of their own. The
 * content shows the country list, a loading indicator or a retry button. Each row shows a remote
 * flag image and falls back to a bundled drawable looked up by country code. Row clicks, retry and
 * close all travel back up as callbacks into the view model.
 */
package app.dalradex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.TextButton
import app.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import ui.state.LoadingState as Loading
import ui.state.UiState as LoadingState
import com.ok.intl.feature.city.site.data.Site
import com.dortefen.service.api.locale.CountryInfo

/**
 * Only the country equal to selectedItem.countryInfo (by equals) gets the check mark. If none
 * match, no row is marked.
 */
@Composable
fun showCountryList(
    onItemClick: (CountryInfo) -> Unit,
    countries: List<CountryInfo>,
    selectedItem: Site
) {
    LazyColumn {
        items(countries) { country ->
            showCountryRow(
                initial = country.icon,
                flagResId = flagsByCountry[country.code],
                countryName = country.name,
                isSelected = selectedItem.countryInfo == country,
                onItemClick = { onItemClick(country) }
            )
        }
    }
}

@Composable
fun showCountryRow(
    initial: String?,
    flagResId: Int?,
    countryName: String,
    isSelected: Boolean,
    onItemClick: () -> Unit
) {
    // Because clickable comes after padding, the 16dp padding around the row is outside the tap
    // target, and only the inner area reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onItemClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Flag image, falling back to the local flag drawable while loading or on error
        AsyncImage(
            model = initial,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            placeholder = flagResId?.let { painterResource(it) },
            error = flagResId?.let { painterResource(it) },
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = countryName,
            modifier = Modifier.weight(1f),
            color = Color(4284900966),
            fontSize = 16.sp
        )

        if (isSelected) {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * Maps two-letter country codes to bundled drawable IDs used as the fallback flag. The keys must
 * match CountryInfo.code exactly, including case.
 */
val flagsByCountry = mapOf(
    "CN" to 2131231257,
    "US" to 2131231262,
    "GB" to 2131231259,
    "AE" to 2131231256,
    "ES" to 2131231258,
    "SA" to 2131231260
)

@Composable
fun showSiteSelectorScreen(
    viewModel: CityViewModel,
    modifier: Modifier = Modifier
) {
    // Each value is read through a delegate, so every new emission recomposes this screen and
    // everything it passes state to.
    val siteLoadState by viewModel.siteLoadState.collectAsStateWithLifecycle()
    val countries by viewModel.countries.collectAsStateWithLifecycle()
    val selectedItem by viewModel.selectedItem.collectAsStateWithLifecycle()

    // Keyed on Unit, this effect runs once when the screen enters composition and is not restarted
    // by recomposition. It is cancelled if the screen leaves composition first.
    LaunchedEffect(Unit) {
        LoadSiteCoroutine(viewModel).invokeSuspend()
    }

    showSiteSelectorSheet(
        siteLoadState = siteLoadState,
        onClose = { viewModel.close() },
        onRetry = { viewModel.retry() },
        onItemClick = { viewModel.selectCountry(it) },
        countries = countries,
        selectedItem = selectedItem,
        modifier = modifier
    )
}

@Composable
fun showSiteSelectorSheet(
    siteLoadState: LoadingState,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (CountryInfo) -> Unit,
    countries: List<CountryInfo>,
    selectedItem: Site,
    modifier: Modifier
) {
    Scaffold(
        topBar = { siteSelectorTopBar(onClose = onClose) },
        containerColor = Color.White
    ) { innerPadding ->
        showSiteSelectorContent(
            siteLoadState = siteLoadState,
            onRetry = onRetry,
            modifier = modifier.padding(innerPadding),
            onItemClick = onItemClick,
            countries = countries,
            selectedItem = selectedItem
        )
    }
}

/** The site dialog's top bar: its title and a close button. */
@Composable
fun siteSelectorTopBar(onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.v428_090), Modifier.weight(1f).padding(8.dp), fontSize = 18.sp)
        IconButton(onClick = onClose, content = ComposeSlotLambda.ICON)
    }
}

/** A progress indicator while the sites load, then the country list (a retry button when none came). */
@Composable
fun showSiteSelectorContent(
    siteLoadState: LoadingState,
    onRetry: () -> Unit,
    modifier: Modifier,
    onItemClick: (CountryInfo) -> Unit,
    countries: List<CountryInfo>,
    selectedItem: Site
) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when {
            // The list is checked first, so countries that are already loaded stay visible even
            // while a reload reports Loading. For example, an empty list with Loading shows the
            // indicator, and an empty list with any other state shows retry.
            countries.isNotEmpty() -> Box(Modifier.fillMaxSize()) { showCountryList(onItemClick, countries, selectedItem) }
            siteLoadState is Loading -> ComposeSlotLambda.PREVIEW()
            else -> TextButton(onClick = onRetry) { Text(stringResource(R.string.site_retry)) }
        }
    }
}
