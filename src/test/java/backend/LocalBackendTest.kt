package backend

import app.api.HttpMethod
import app.city.CityRepository
import com.ok.intl.feature.city.model.CityResponse
import org.robolectric.annotation.Config
import testing.onMain
import locale.LocaleFetcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import testing.LocalBackendRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own requests (its HTTP slot, as the WubaApplication's factories build it) reach the
 * local backend replacement while `wuba.backend.url` points at it; the code's hosts stay as written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rAE")
class LocalBackendTest {
    @get:Rule
    val backend = LocalBackendRule(idleAfterStart = true)

    @Test
    fun localeFetcherGetsTheCountriesFromTheLocalBackend() = onMain {
        val countries = LocaleFetcher().fetchCountries()!!
        assertEquals(listOf("XA", "XB", "XC"), countries.map { it.code })
        val arcadia = countries[0]
        assertEquals("arcadia.marketplace.example", arcadia.domain)
        assertEquals(listOf("en", "fr"), arcadia.languages.map { it.language })
        assertEquals("", countries[1].domain)
    }

    @Test
    fun childrenAreTheRegionsUnderTheParentWithTheirCountsAndPaths() = onMain {
        // Through the city sheet's repository, as loadChildrenSuspend asks for a parent's children.
        var answer: CityResponse? = null
        CityRepository().fetchCities("/smartProbe/api/local/children", hashMapOf("parentId" to "9011"), HttpMethod.GET, { answer = it }) { m, _, _ -> error(m) }
        assertEquals(listOf("Port Arcady", "Lowmere"), answer!!.data.map { it.name })
        assertEquals(listOf(0, 0), answer!!.data.map { it.childrenCount })
        assertEquals("Arcadia/Northland/Lowmere", answer!!.data[1].pathName)
    }
}
