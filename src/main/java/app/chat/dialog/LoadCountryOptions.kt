package app.chat.dialog

import androidx.lifecycle.viewModelScope
import options.OptionStyle
import kotlinx.coroutines.launch

suspend fun CountryViewModel.loadCountryOptions() {
    // Icons and labels come from the same list, so a dialog index equals a list position; a
    // missing country name shows as an empty label.
    val icons = countryModel.value?.list?.map { it.countryInfo.icon } ?: emptyList()
    val labels =
        countryModel.value?.list?.map { it.languageInfo?.countryName ?: "" } ?: emptyList()
    app.AppServices.deepLinkRouter.showBottomSheet(
        title = countryModel.value?.title ?: "",
        icons = icons,
        items = labels,
        confirm = countryModel.value?.confirmText ?: "",
        cancel = null,
        selectedPosition = selectedIndex.value,
        style = OptionStyle.RADIO
    ) { result ->
        // A picked position becomes selectedIndex; no pick (a dismissal) clears it and is
        // tracked as a close. RegionWaitAction then selects the pick or closes the dialog.
        val selected = ((result as Map<*, *>)["selectedPosition"] as String?)?.toInt() ?: -1
        if (selected in labels.indices) selectedIndex.value = selected
        else { selectedIndex.value = null; viewModelScope.launch { RegionCloseTracker().run() } }
        viewModelScope.launch { RegionWaitAction(this@loadCountryOptions).run() }
    }
}
