/*
 * Turns a URL string into an unconnected HttpURLConnection with fixed timeouts and the caller's
 * headers, wrapped for Firebase performance monitoring.
 */
package app.http

import app.compose.util.ComposeUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object HttpConnector {

	fun openConnection(urlString: String, headers: Map<String, String>): HttpURLConnection {
		val url: URL
		try {
			url = URL(urlString)
		} catch (e: MalformedURLException) {
			val ioException = IOException("Attempted to use malformed url: $urlString", e)
			ComposeUtil.logAnalyticsError(ioException, null)
			throw ioException
		}
		val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
		// Timeouts are in milliseconds: 15 s to connect, 201 s per read.
		urlConnection.connectTimeout = 15000
		urlConnection.readTimeout = 201000
		headers.forEach {
			urlConnection.setRequestProperty(it.key, it.value)
		}
		urlConnection.doInput = true
		return urlConnection
	}

}
