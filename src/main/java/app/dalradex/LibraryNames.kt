package app.dalradex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The country picker's members (CountryPickerKt.kt, whose class is CountryPickerKtKt) under the names
// the lowered site rows call them by.

object CountryPickerKt {
    /** ParamsLambda kind 13's country picker (onSelect, sites, current site); its body is not in the tree: draws nothing. */
    @JvmStatic fun CountryPicker(onSelect: Function1<*, *>?, sites: List<*>?, current: com.ok.intl.feature.city.site.data.Site?, composer: Composer, changed: Int) {}
    /** flagsByCountry: a country code's flag drawable. */
    @JvmStatic val countryFlags: Map<String, Int> get() = flagsByCountry

    /** showCountryRow(icon, flag, title, isSelected, onClick). */
    @JvmStatic
    fun siteItem(icon: String?, flag: Int?, title: String, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        (@Composable { showCountryRow(icon, flag, title, isSelected, onClick) } as (Composer, Int) -> Unit)(composer, 1)
}
