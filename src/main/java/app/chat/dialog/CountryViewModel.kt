/*
 * Holds the country-picker state as StateFlows plus a plain selectedItem, and launches locale work
 * in viewModelScope. selectCountry sets selectedItem and updateLocale reads it, while
 * selectedIndex is recomputed from the stored locale.
 */
package app.chat.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale3.CountryItem
import com.ok.intl.feature.main.screen.mine.country.ConfirmDialogParams
import com.ok.intl.feature.main.screen.mine.country.CountryModel
import com.dortefen.service.api.locale.CountryInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CountryViewModel(val repository: RegionRepository) : ViewModel() {
    var selectedItem: CountryItem? = null
    val dialogVisible = MutableStateFlow(false)
    val dialogParams = MutableStateFlow<ConfirmDialogParams?>(null)
    val busy = MutableStateFlow(false)
    val enabled = MutableStateFlow(true)
    val countryModel = MutableStateFlow<CountryModel?>(null)
    val selectedIndex = MutableStateFlow<Int?>(null)

    fun refreshSelectedIndex() {
        viewModelScope.launch {
            val currentLocale = app.AppServices.featureToggles.loadLocale()
            this@CountryViewModel.selectedIndex.update {
                // indexOfFirst gives -1 when no entry matches the locale's country. The whole
                // value is null when countryModel or its list is null.
                countryModel.value?.list?.indexOfFirst { currentLocale.country == it.countryInfo.code }
            }
        }
    }

    fun pairCountriesWithLanguages(list: List<CountryInfo>): ArrayList<CountryItem> =
        ArrayList<CountryItem>().apply {
            list.forEach { info ->
                val lang = info.languages.firstOrNull { it.language == info.language }
                add(CountryItem(info, lang))
            }
        }

    /**
     * The language and country parameters are not read. The apply runs only when selectedItem is
     * set, while ConfirmDialogLambda is launched in its own coroutine either way, so the two have
     * no fixed order.
     */
    fun updateLocale(language: String, country: String) {
        selectedItem?.let {
            viewModelScope.launch {
                applySelectedCountry()
            }
        }
        viewModelScope.launch {
            ConfirmDialogLambda(this@CountryViewModel).invoke()
        }
    }
}
