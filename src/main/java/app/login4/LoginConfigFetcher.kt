/*
 * Fetches the login page configuration from the /auth/config endpoint and returns it, or null when
 * anything goes wrong. The raw response becomes either a SuccessResult holding the decoded
 * envelope or an ErrorResult holding a message, status and throwable. Each result is then handled
 * in turn: on success the envelope's own code decides between returning its data and showing its
 * message, and on error the failure is logged with a network error hint.
 */
@file:JvmName("LoginConfigFetcher")

package app.login4

import app.AppServices
import com.ok.intl.R
import app.api.ApiJson
import app.api.ApiRequest
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import android.text.TextUtils
import com.ok.intl.login.network.model.LoginResponseAPI
import com.ok.intl.login.passport.model.LoginPageConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

/**
 * 请求登录的配置信息
 */
suspend fun requestLoginConfig(): LoginPageConfig? {
    AppServices.cityNavigator.log("Login.AccountHttp", null) {
        return@log "Requesting account config"
    }

    var config: LoginPageConfig? = null

    // Only the language part of the loaded locale is sent, as the single query parameter named
    // locale.
    val response = AppServices.apiClientProvider.getConfig().send(
        ApiRequest(
            "/auth/config",
            HttpMethod.GET,
            mapOf("locale" to AppServices.featureToggles.loadLocale().language),
        )
    )

    // A null status code fails the range check and takes the error branch, just like any status
    // outside 200 to 299.
    val result = if (response.httpStatusCode != null && response.httpStatusCode in 200 until 300) {
        if (TextUtils.isEmpty(response.data)) {
            ErrorResult("data is null", response.httpStatusCode, IllegalArgumentException("data is null"))
        } else {
            AppServices.cityNavigator.log("WBResponse", null) {
                return@log "response data = ${response.data}"
            }
            try {
                SuccessResult(
                    withContext(Dispatchers.IO) {
                        // The non-null assertion holds because null or empty data was sent to the
                        // branch above, and decoding runs on the IO dispatcher.
                        ApiJson.json.decodeFromString<LoginResponseAPI<LoginPageConfig?>>(response.data!!)
                    }
                )
            } catch (e: SerializationException) {
                // Only these two exception types become ErrorResults; any other exception from
                // decoding propagates out of this suspend function.
                ErrorResult("JSON parsing failed", response.httpStatusCode, e)
            } catch (e: IllegalArgumentException) {
                ErrorResult("Invalid JSON format", response.httpStatusCode, e)
            }
        }
    } else {
        // Without a body, report the HTTP status code as a small JSON object
        val data = if (!response.data.isNullOrBlank()) {
            response.data!!
        } else {
            "{\"responseCode\":${response.httpStatusCode}}"
        }
        // The body, or the synthesized JSON such as {"responseCode":503} for an empty 503, becomes
        // the error message logged below.
        ErrorResult(data, response.httpStatusCode, response.throwable)
    }

    if (result is SuccessResult) {
        val body = result.value
        // The envelope code is separate from the HTTP status: a 2xx response whose body code is
        // not 200 leaves config null and only surfaces msg.
        if (body.code == 200) {
            AppServices.cityNavigator.log("Login.AccountHttp", null) {
                return@log "requestLoginConfig succeeded"
            }
            config = body.data
        } else {
            AppServices.cityNavigator.log("Login.AccountHttp", null) {
                return@log "requestLoginConfig Code = ${body.code}, Message = ${body.msg}"
            }
            if (!TextUtils.isEmpty(body.msg)) {
                AppServices.deepLinkRouter.showMessage(body.msg)
            }
        }
    }

    if (result is ErrorResult) {
        val message = result.message
        AppServices.cityNavigator.log("Login.AccountHttp", result.throwable) {
            return@log "requestLoginConfig Code = $message"
        }
        // Comparing with false means a null connectivity answer shows nothing; only a known
        // disconnected state shows the resource message.
        if (AppServices.networkMonitor.isConnected() == false) {
            AppServices.deepLinkRouter.showResource(R.string.biz_dynamic_network_error)
        }
    }

    // Null unless the envelope code was 200, and still null when that envelope's data was null.
    return config
}
