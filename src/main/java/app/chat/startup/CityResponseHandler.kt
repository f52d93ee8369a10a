package app.chat.startup

import com.ok.intl.feature.city.model.CityResponse

/** The debug line app/dispatch5/LambdaDispatcher kind 11 logs for a loaded city level (kind 0). */
class CityResponseHandler(val response: CityResponse, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "city level loaded: code ${response.responseCode}, ${response.data.size} cities"
}
