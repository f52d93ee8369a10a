package app.chat.dialog

import androidx.lifecycle.viewModelScope
import app.ui.options.OptionStyle
import app.util6.showOptionDialog
import kotlinx.coroutines.launch

suspend fun CountryViewModel.loadCountryOptions() {
    // Icons and labels come from the same list, so a dialog index equals a list position; a
    // missing country name shows as an empty label.
    val icons = countryModel.value?.list?.map { it.countryInfo.icon } ?: emptyList()
    val labels =
        countryModel.value?.list?.map { it.languageInfo?.countryName ?: "" } ?: emptyList()
    showOptionDialog(
        deepLinkRouter = app.AppServices.deepLinkRouter,
        title = countryModel.value?.title ?: "",
        images = icons,
        descriptions = labels,
        rechargeLabel = countryModel.value?.confirmText ?: "",
        defaultIndex = selectedIndex.value,
        optionStyle = OptionStyle.RADIO,
        onResponse = { viewModelScope.launch { selectCountry(it) } }
    )
}
