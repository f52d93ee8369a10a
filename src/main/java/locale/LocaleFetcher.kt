/*
 * Requests the full country list from the remote service and unwraps the decoded response to its
 * data list, or null.
 */
package locale

import app.api.ApiJson
import app.api.ApiRequest
import app.AppServices
import com.ok.intl.service.impl.locale.datasource.LocaleDataResponse
import com.dortefen.service.api.locale.CountryInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocaleFetcher {
    suspend fun fetchCountries(): List<CountryInfo>? {
        val response = AppServices.http.getConfig().send(
            ApiRequest("https://www.service.example/smartProbe/api/country/getAll")
        )
        // A non-2xx status or a null body gives null; decoding runs on the IO dispatcher and its
        // exceptions aren't caught here.
        return if (response.httpStatusCode in 200..299) {
            response.data?.let { json ->
                withContext(Dispatchers.IO) {
                    ApiJson.json.decodeFromString<LocaleDataResponse>(json)
                }.data
            }
        } else {
            null
        }
    }
}
