package backend

import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import app.city.CityRepository
import com.ok.intl.feature.city.model.CityResponse
import io.ktor.client.plugins.ResponseException
import org.robolectric.annotation.Config
import testing.onMain
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import locale.LocaleFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun geolocationPicksTheNearestSiteFromTheCoordinates() = onMain {
        val response = AppServices.http.getConfig().send(
            ApiRequest(
                "https://www.site.example/smartProbe/api/local/geolocation",
                params = mapOf("latitude" to "-29.5", "longitude" to "-61.0"),
                header = mapOf("country" to "", "language" to "en"),
            )
        )
        assertEquals(200, response.httpStatusCode)
        val body = Json.parseToJsonElement(response.data!!).jsonObject
        assertEquals(200, body["responseCode"]!!.jsonPrimitive.int)
        val location = body["data"]!!.jsonArray[0].jsonObject
        assertEquals("XB", location["country"]!!.jsonPrimitive.content)
        assertEquals("Frostvale", location["name"]!!.jsonPrimitive.content)
    }

    @Test
    fun childrenAreTheRegionsUnderTheParentWithTheirCountsAndPaths() = onMain {
        // Through the city sheet's repository, as loadChildrenSuspend asks for a parent's children.
        var answer: CityResponse? = null
        CityRepository().fetchCities("/smartProbe/api/local/children", hashMapOf("parentId" to "9011"), HttpMethod.GET, { answer = it }) { m, _, _ -> error(m) }
        assertEquals(listOf("Port Arcady", "Lowmere"), answer!!.data.map { it.name })
        assertEquals(listOf(0, 0), answer!!.data.map { it.childrenCount })
        assertEquals("Arcadia/Northland/Lowmere", answer!!.data[1].pathName)
        // The top level of one country, and a request without parentId.
        val top = AppServices.http.getConfig().send(ApiRequest("/smartProbe/api/local/children", params = mapOf("parentId" to "0"), header = mapOf("country" to "XB")))
        val region = Json.parseToJsonElement(top.data!!).jsonObject["data"]!!.jsonArray.single().jsonObject
        assertEquals("Frostvale", region["name"]!!.jsonPrimitive.content)
        val noParent = AppServices.http.getConfig().send(ApiRequest("/smartProbe/api/local/children"))
        assertEquals(400, Json.parseToJsonElement(noParent.data!!).jsonObject["responseCode"]!!.jsonPrimitive.int)
    }

    @Test
    fun unknownPathAndMissingCoordinatesGetTheErrorsTheCodeChecks() = onMain {
        // A relative path goes through DomainResolver, which takes the property's URL.
        val missing = AppServices.http.getConfig().send(ApiRequest("/smartProbe/api/nothing"))
        assertEquals(404, missing.httpStatusCode)
        assertTrue(missing.throwable is ResponseException)
        assertEquals(404, Json.parseToJsonElement(missing.data!!).jsonObject["responseCode"]!!.jsonPrimitive.int)
        // Without coordinates the answer's responseCode is not 200 and its data is empty: SiteRepository's NoSiteState case.
        val noCoordinates = AppServices.http.getConfig().send(
            ApiRequest("https://www.site.example/smartProbe/api/local/geolocation")
        )
        val body = Json.parseToJsonElement(noCoordinates.data!!).jsonObject
        assertEquals(400, body["responseCode"]!!.jsonPrimitive.int)
        assertTrue(body["data"]!!.jsonArray.isEmpty())
    }
}
