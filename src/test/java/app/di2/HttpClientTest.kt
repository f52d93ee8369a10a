/*
 * Starts a JDK HttpServer on a free loopback port before each test and stops it, together with
 * Koin, after. Its one handler answers /missing with status 404 and a JSON body, and any other
 * path with one line echoing the method, the path with its query, the X-Test and Content-Type
 * headers, and the body's length and first 40 characters. Each test sends one request through
 * HttpClient or FileUploader on the main thread and compares the echoed line, status and error
 * with what it sent.
 */
package app.di2

import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import settings.SettingsProvider
import logging2.AppLogger
import android.app.Application
import android.net.Uri
import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import org.koin.core.context.GlobalContext
import testing.onMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testing.wireLoggingSlots

/**
 * Sends the app's requests through HttpClient and FileUploader to a small server on loopback,
 * which echoes what it received.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rAE")
class HttpClientTest {
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun start() {
        wireLoggingSlots()
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // requestURI includes the query string, so the echo shows exactly how parameters were
            // encoded.
            val answer = if (exchange.requestURI.path == "/missing") {
                """{"responseCode":404}"""
            } else {
                "${exchange.requestMethod} ${exchange.requestURI} x=${exchange.requestHeaders.getFirst("X-Test")} " +
                    "type=${exchange.requestHeaders.getFirst("Content-Type")} body=${body.length}:" +
                    body.take(40)
            }
            val code = if (exchange.requestURI.path == "/missing") 404 else 200
            val bytes = answer.encodeToByteArray()
            // A fixed length is declared, so the body written next must be exactly that many
            // bytes.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The real port is read from the bound address once the server has started.
        base = "http://localhost:${server.address.port}"
    }

    @After
    fun stop() {
        server.stop(0)
        GlobalContext.stopKoin()
    }

    @Test
    fun getSendsQueryAndHeaders() = onMain {
        val response = HttpClient(null, null).send(
            ApiRequest("$base/bff/feed", HttpMethod.GET, mapOf("pageNo" to 2, "slotId" to "a b", "skip" to null), mapOf("X-Test" to "yes"))
        )
        assertEquals(200, response.httpStatusCode)
        // The null-valued "skip" is left out and the space in "a b" becomes "+"; with no body, the
        // type is null and the length 0.
        assertEquals("GET /bff/feed?pageNo=2&slotId=a+b x=yes type=null body=0:", response.data)
        assertNull(response.throwable)
    }

    @Test
    fun postSendsJsonBody() = onMain {
        val response = HttpClient(null, null).send(
            ApiRequest("$base/auth/user/valid/email", HttpMethod.POST, body = """{"email":"a@b.example"}""")
        )
        assertEquals(200, response.httpStatusCode)
        assertEquals("""POST /auth/user/valid/email x=null type=application/json body=23:{"email":"a@b.example"}""", response.data)
    }

    @Test
    fun putAndDeleteKeepTheirMethod() = onMain {
        val put = HttpClient(null, null).send(ApiRequest("$base/fav", HttpMethod.PUT, mapOf("infoId" to "7")))
        val delete = HttpClient(null, null).send(ApiRequest("$base/fav", HttpMethod.DELETE, mapOf("infoId" to "7")))
        // Parameters on PUT and DELETE go into the query string, as they do on GET.
        assertTrue(put.data!!, put.data!!.startsWith("PUT /fav?infoId=7 "))
        assertTrue(delete.data!!, delete.data!!.startsWith("DELETE /fav?infoId=7 "))
    }

    @Test
    fun errorStatusKeepsCodeBodyAndCause() = onMain {
        val response = HttpClient(null, null).send(ApiRequest("$base/missing"))
        assertEquals(404, response.httpStatusCode)
        assertEquals("""{"responseCode":404}""", response.data)
        // A 404 still keeps the server's body in data, and also sets a throwable.
        assertNotNull(response.throwable)
    }

    @Test
    fun aMalformedUrlIsLoggedAndSentAsRelative() = onMain {
        // "httpx" is no known URL scheme, so parsing throws MalformedURLException, which is logged
        // under the tag WBHttp with message "hasHost".
        val response = HttpClient(null, null).send(ApiRequest("httpx://host/feed"))
        assertNotNull(response.throwable)
        assertTrue(ShadowLog.getLogsForTag("WBHttp").any { it.msg == "hasHost" && it.throwable is java.net.MalformedURLException })
    }

    @Test
    fun uploadSendsMultipartAndReportsTheAnswer() = onMain {
        var answer: String? = null
        var failure: Throwable? = null
        val upload = FileUploader().upload(
            "$base/easypost/api/posts/images/upload", null, Uri.parse("file:///tmp/a.jpg"),
            ByteArrayInputStream(ByteArray(3000) { 1 }), {}, { answer = it }, { failure = it },
        )
        // await waits for the upload to finish, so both callbacks have run before they are
        // checked.
        upload.await()
        assertNull(failure)
        // startsWith leaves out the rest of the Content-Type header and the body's echo.
        assertTrue(answer!!, answer!!.startsWith("POST /easypost/api/posts/images/upload x=null type=multipart/form-data"))
    }
}
