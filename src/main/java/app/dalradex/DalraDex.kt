package app.dalradex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.feature.city.site.data.Site

/** [showCountryList] in lowered form, as app/map2/MineScreenContent kind 4 (the site dialog's country list) calls it. */
@Suppress("UNCHECKED_CAST")
fun DalraDex(onItemClick: Function1<Any?, Unit>, countries: List<*>, selectedItem: Site, composer: Composer, changed: Int) {
    (@Composable { showCountryList(onItemClick as (CountryInfo) -> Unit, countries as List<CountryInfo>, selectedItem) } as (Composer, Int) -> Unit)(composer, 1)
}
