package app.city2

import app.AppServices
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBean
import com.dortefen.service.api.city.CityLaunguageBeanState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.CountryLocalesScreenTest
import testing.LocalBackendRule
import testing.awaitSiteLocale
import testing.newActivity

/**
 * The city service under the app's own Application: once loaded (DalriTiaLoader) it follows the
 * app's locale (LocaleInfoUpdate), so a change of country leaves the chosen city for a placeholder
 * of the new country, named after it.
 */
@RunWith(RobolectricTestRunner::class)
class CityLanguageManagerTest : CountryLocalesScreenTest() {
    @get:Rule
    val backend = LocalBackendRule()

    @Test
    fun aCountryChangeReplacesTheCityWithThatCountry() {
        activity = newActivity()
        onMain { AppServices.siteDataSource.refreshCountries(); AppServices.siteDataSource.updateLocale("en", "XA") }
        onMain { awaitSiteLocale { it.country == "XA" } }
        onMain { AppServices.cityApi.saveCity(CityBean("90102", "1.5", "2.5", 0, "9010", "XA"), CityLaunguageBean("Lowmere", "Arcadia/Northland/Lowmere", "Arcadia")) }
        assertEquals("90102", onMain { AppServices.cityApi.loadLanguages() }?.localId)

        onMain { AppServices.siteDataSource.updateLocale("es", "XB") }
        waitFor { onMain { AppServices.cityApi.loadLanguages() }?.country == "XB" }
        assertEquals("", onMain { AppServices.cityApi.loadLanguages() }?.localId)
        val names = onMain { AppServices.cityApi.loadCities() } as CityLaunguageBeanState.Success
        assertEquals(CityLaunguageBean("Borealia", "", "Borealia"), names.bean)
    }
}
