/*
 * Handles a tap on a list position. An out-of-range position, the already active country, or a
 * blank code or language only calls resourceProvider.submit() and returns. Otherwise the item is
 * stored, a confirm event is tracked, and a matching busId is applied at once while another busId
 * opens the confirm dialog.
 */
package app.chat.dialog

import androidx.lifecycle.viewModelScope
import com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun CountryViewModel.selectCountry(position: Int) {
    val selected =
        countryModel.value?.list?.getOrNull(position) ?: run {
            app.AppServices.resourceProvider.submit()

            return
        }
    val currentLocale = app.AppServices.featureToggles.loadLocale()
    if (currentLocale.country == selected.countryInfo.code) {
        app.AppServices.resourceProvider.submit()

        return
    }
    // This is set before the blank check, so an item rejected there still stays selected.
    selectedItem = selected
    val info = selected.countryInfo
    val language = selected.languageInfo?.language ?: ""
    if (info.code.isBlank() || language.isBlank()) {
        app.AppServices.resourceProvider.submit()

        return
    }
    viewModelScope.launch { RegionConfirmTracker(currentLocale, selected).run() }
    if (info.busId == currentLocale.countryInfo.busId) {
        viewModelScope.launch {
            applySelectedCountry()
        }
        app.AppServices.resourceProvider.submit()
    } else {
        // A different business region needs the user's confirmation first
        dialogParams.update { ConfirmDialogParams(language, info.code) }
        dialogVisible.value = true
    }
}
