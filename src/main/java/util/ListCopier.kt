package util

import com.dortefen.service.api.locale.CountryInfo
import com.ok.intl.feature.city.site.data.Site

/** Builds the site list from the countries: one site per language a country offers, in list order. */
object ListCopier {
    fun copy(countries: List<CountryInfo>): List<Site> =
        countries.flatMap { country -> country.languages.map { Site(country, it) } }
}
