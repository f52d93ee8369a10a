// Part of the app backend's replacement (see LocalBackend.kt): the post image upload the RN photo
// upload view sends to (WBRNPhotoUploadViewManager.upload), and the stored images at the URLs it gives.
package backend

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap

/**
 * `POST /easypost/api/posts/images/upload` (a multipart form with the image in its part): keeps the
 * part's bytes and answers `{responseCode: 0, data: {url}}`, url being where `GET /easypost/images/<n>.jpg`
 * serves them back on this server; no non-empty part gives responseCode 400 without data.
 */
object UploadBackend {
    const val UPLOAD = "/easypost/api/posts/images/upload"
    private const val IMAGES = "/easypost/images/"

    private val images = ConcurrentHashMap<String, ByteArray>()

    /** The stored images by name, as uploaded. */
    @JvmStatic fun images(): Map<String, ByteArray> = HashMap(images)

    /** Answers [exchange] when [path] is this part's, returning true; false leaves it to others. */
    internal fun answer(exchange: HttpExchange, path: String): Boolean {
        when {
            path == UPLOAD && exchange.requestMethod == "POST" -> {
                val body = exchange.requestBody.use { it.readBytes() }
                val part = filePart(body, exchange.requestHeaders.getFirst("Content-Type").orEmpty())
                val answer = if (part == null || part.isEmpty()) {
                    """{"responseCode":400,"responseMsg":"no image in the request"}"""
                } else {
                    val name = "${images.size + 1}.jpg"
                    images[name] = part
                    val url = "http://${exchange.requestHeaders.getFirst("Host")}$IMAGES$name"
                    """{"responseCode":0,"responseMsg":"success","data":{"url":"$url"}}"""
                }
                send(exchange, 200, "application/json; charset=utf-8", answer.encodeToByteArray())
            }
            path.startsWith(IMAGES) && exchange.requestMethod == "GET" -> {
                val image = images[path.removePrefix(IMAGES)]
                if (image == null) send(exchange, 404, "text/plain", "no such image".encodeToByteArray())
                else send(exchange, 200, "image/jpeg", image)
            }
            else -> return false
        }
        return true
    }

    /** The content of the first part of the multipart [body] that has content, null when none. */
    private fun filePart(body: ByteArray, contentType: String): ByteArray? {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            val start = part.indexOf("\r\n\r\n")
            if (start < 0) continue
            val content = part.substring(start + 4).removeSuffix("\r\n")
            if (content.isNotEmpty()) return content.toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
