package backend

import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import testing.LocalBackendRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user center part of the local backend, through the app's HTTP slot: a profile per user named
 * by the `uid` common header, changed by an update and read back by the Mine page's index; without
 * a user the index is signed out and an update gets 401; a blank name is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileBackendTest {
    @get:Rule
    val backend = LocalBackendRule(idleAfterStart = true)

    private suspend fun send(url: String, uid: String?, body: String? = null): Pair<Int?, JsonObject> {
        val response = AppServices.http.getConfig().send(
            ApiRequest(url, if (body == null) HttpMethod.GET else HttpMethod.POST, header = uid?.let { mapOf("uid" to it) }, body = body)
        )
        return response.httpStatusCode to Json.parseToJsonElement(response.data!!).jsonObject
    }

    @Test
    fun profilesAreKeptPerUserAndUpdatesAreReadBack() = runBlocking {
        val (_, signedOut) = send("/ucenter/index", null)
        assertEquals(false, signedOut["data"]!!.jsonObject["isLogin"]!!.jsonPrimitive.content.toBoolean())
        assertEquals(null, signedOut["data"]!!.jsonObject["headerInfo"])
        assertEquals(401, send("/ucenter/profile/update", null, "{\"username\":\"Ann\"}").first)

        val update = "{\"username\":\"Ann\",\"areaCode\":\"+901\",\"phoneNumber\":\"555\",\"avatar\":\"\"}"
        assertEquals(200, send("/ucenter/profile/update", "u1", update).second["code"]!!.jsonPrimitive.int)
        val header = send("/ucenter/index", "u1").second["data"]!!.jsonObject["headerInfo"]!!.jsonObject
        assertEquals("Ann" to "u1", header["username"]!!.jsonPrimitive.content to header["userId"]!!.jsonPrimitive.content)
        assertEquals("useru2", send("/ucenter/index", "u2").second["data"]!!.jsonObject["headerInfo"]!!.jsonObject["username"]!!.jsonPrimitive.content)
        assertEquals(0, send("/easypost/api/myPost/getTotal", "u1").second["data"]!!.jsonPrimitive.int)

        // A blank name, and a phone number longer than +901 allows (9 digits), are refused.
        assertEquals(400, send("/ucenter/profile/update", "u1", "{\"username\":\" \"}").second["code"]!!.jsonPrimitive.int)
        assertEquals(400, send("/ucenter/profile/update", "u1", update.replace("555", "5555555555")).second["code"]!!.jsonPrimitive.int)
        val patterns = send("/ucenter/profile/phone-patterns", null).second["data"]!!.jsonObject["list"]!!.jsonArray
        assertEquals("+901", patterns[0].jsonObject["areaCode"]!!.jsonPrimitive.content)
    }
}
