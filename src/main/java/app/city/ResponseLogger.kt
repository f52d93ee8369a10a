package app.city

import com.dortefen.service.api.http.WBResponse

/**
 * Builds the log line for a backend answer: its HTTP status and body. [site] tells which request
 * logged it.
 */
class ResponseLogger(private val response: WBResponse, private val site: Int = 0) : () -> Any? {
    override fun invoke(): Any? = "[$site] status=${response.httpStatusCode} data=${response.data}"
}
