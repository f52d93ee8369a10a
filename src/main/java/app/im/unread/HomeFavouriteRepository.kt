/*
 * Sends favourite add and delete requests and turns each HTTP response into a success or error
 * callback, keeps a per-language string under a key built from a message id, and opens a search
 * page route. Add and delete both run checkEligibility first, then send an ApiRequest, convert the
 * WBResponse with toApiResult and pass the result to handleFavouriteResult, which reads
 * responseCode and responseMsg from the JSON body. saveLocalizedSetting and syncFavourite both use
 * the key from localizeWithLanguage, so a value stored by syncFavourite is read back by
 * saveLocalizedSetting only under the same locale.
 */
package app.im.unread

import app.AppServices
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import com.dortefen.service.api.http.WBResponse
import com.dortefen.service.api.router.model.RouteData
import android.net.Uri
import android.text.TextUtils
import com.ok.intl.feature.main.screen.home.data.InitLocation
import com.ok.intl.feature.main.screen.home.data.RNPageParam
import com.ok.intl.feature.main.screen.home.data.SearchPageParams
import kotlinx.serialization.json.Json
import org.json.JSONObject
import kotlinx.serialization.builtins.serializer
import java.nio.charset.StandardCharsets

/**
 * 收藏
 */
internal object HomeFavouriteRepository {
    /**
     * Returns true at once when logout() is true; otherwise it calls setLoggedIn(true) and returns
     * the result of a second logout() call.
     */
    suspend fun checkEligibility(): Boolean {
        return if (AppServices.restClient.logout()) {
            true
        } else {
            AppServices.restClient.setLoggedIn(true)
            AppServices.restClient.logout()
        }
    }

    /**
     * Appends the current locale's language code to the id, so msgGuid "m1" under English gives
     * "m1-en".
     */
    suspend fun localizeWithLanguage(msgGuid: String): String {
        return AppServices.featureToggles.loadLocale().let { locale ->
            "$msgGuid-${locale.language}"
        }
    }

    suspend fun deleteFavourite(
        infoId: String,
        onSuccess: (String) -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        // On false no request is sent and neither callback is called.
        if (!checkEligibility()) {
            return
        }
        val response = AppServices.loggerFactory.getConfig().send(
            ApiRequest(
                url = "/smartProbe/api/favourite",
                method = HttpMethod.DELETE,
                params = mapOf("infoId" to infoId)
            )
        )
        val result = response.toApiResult()
        handleFavouriteResult(result, onSuccess, onError)
    }

    /**
     * Reads, and does not write, the string stored under the localized key, so it sees only values
     * saved in the same locale.
     */
    suspend fun saveLocalizedSetting(msgGuid: String) = run {
        val localizedInfoId = localizeWithLanguage(msgGuid)
        AppServices.keyValueReader.load(localizedInfoId, String.serializer())
    }

    suspend fun openSearchPage() {
        val cityBeanState = AppServices.cityApi.loadCities()

        // Any city state other than Success gives an empty name, just as a missing language bean
        // gives an empty language id below.
        val cityName = when (cityBeanState) {
            is com.dortefen.service.api.city.CityLaunguageBeanState.Success -> {
                cityBeanState.bean.name
            }
            else -> {
                ""
            }
        }
        val languageBean = AppServices.cityApi.loadLanguages()
        val languageId = languageBean?.localId ?: ""
        val searchPageParams = SearchPageParams(
            initLocation = InitLocation(
                languageId,
                cityName,
            )
        )
        val rnPageParam = RNPageParam(
            params = searchPageParams
        )

        val json = Json { ignoreUnknownKeys = true }
        val pageParams = json.encodeToString(
            RNPageParam.serializer(SearchPageParams.serializer()),
            rnPageParam
        )

        val routeData = RouteData("okmain://jump/core/RN", pageParams)
        val pageParamsString = routeData.pageParams?.let {
            Uri.encode(it, StandardCharsets.UTF_8.toString())
        } ?: ""
        val commonParamsString = routeData.commonParams?.toQueryString() ?: ""
        // The page params are UTF-8 percent-encoded so the JSON stays one query value; with no
        // common params the URL still ends in "&".
        val url = routeData.routeName +
                "?params=" + pageParamsString + "&" + commonParamsString
        AppServices.router.open(url)
    }

    private inline fun handleFavouriteResult(
        result: ApiResult<String>,
        onSuccess: (String) -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        when (result) {
            is SuccessResult -> {
                val jsonObject = JSONObject(result.data as String)
                // A body without responseCode gives -1, which goes to onError like every code
                // other than 200.
                val responseCode = jsonObject.optInt("responseCode", -1)
                val responseMsg = jsonObject.optString("responseMsg", "")
                if (responseCode == 200) {
                    onSuccess(responseMsg)
                } else {
                    onError(responseCode, responseMsg)
                }
            }

            else -> {}
        }
        // An ErrorResult passes its HTTP status and message, which for a non-2xx status is either
        // the raw body or JSON built from the status alone.
        when (result) {
            is ErrorResult -> {
                onError(result.code, result.message)
            }

            else -> {}
        }
    }

    suspend fun addFavourite(
        infoId: String,
        onSuccess: (String) -> Unit,
        onError: (Int?, String?) -> Unit
    ) {
        if (!checkEligibility()) {
            return
        }
        val response = AppServices.loggerFactory.getConfig().send(
            ApiRequest(
                url = "/smartProbe/api/favourite",
                method = HttpMethod.PUT,
                params = mapOf("infoId" to infoId)
            )
        )
        val result = response.toApiResult()
        handleFavouriteResult(result, onSuccess, onError)
    }

    /**
     * A non-null value is stored under the localized key; null removes that key.
     */
    suspend fun syncFavourite(msgGuid: String, maybeRealGuid: String?) {
        val localizedInfoId = localizeWithLanguage(msgGuid)
        if (maybeRealGuid != null) {
            AppServices.keyValueReader.save(localizedInfoId, maybeRealGuid, String.serializer())
        } else {
            AppServices.keyValueReader.delete(localizedInfoId)
        }
    }

    private inline fun WBResponse.toApiResult(): ApiResult<String> {
        val code = httpStatusCode
        return when {
            // A 2xx status with a null or empty body becomes an ErrorResult carrying that status,
            // so the caller gets onError and not onSuccess.
            code in 200 until 300 -> {
                val data = this.data
                if (TextUtils.isEmpty(data)) {
                    ErrorResult(
                        "data is null",
                        code,
                        IllegalArgumentException("data is null")
                    )
                } else {
                    SuccessResult(data!!)
                }
            }

            else -> {
                val message = this.data
                // A null or blank error body is replaced by JSON holding only the status, so 404
                // gives {"responseCode":404}.
                val realMessage =
                    if (message == null || message.isBlank()) {
                        "{\"responseCode\":$code}"
                    } else {
                        data!!
                    }
                ErrorResult(
                    realMessage,
                    code,
                    this.throwable
                )
            }
        }
    }
}
