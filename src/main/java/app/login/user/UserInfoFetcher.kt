/*
 * Loads a user's profile from the profile endpoint and turns it into a UserInfo, or null when any
 * step fails. fetchUserInfo sends one GET request and folds the HTTP outcome into an ApiResult. It
 * then checks the decoded envelope's own code and payload before building the result. Outcomes are
 * logged through AppServices.cityNavigator, and a server message on a rejected payload is shown
 * through AppServices.deepLinkRouter.
 */
package app.login.user

import app.AppServices
import app.login4.LoginLogSupplier
import app.api.ApiJson
import app.api.ApiRequest
import app.api.ApiResult
import app.api.ErrorResult
import app.api.HttpMethod
import app.api.SuccessResult
import app.city.ResponseLogger
import app.login4.LoginErrorMessage
import app.login5.LogMessageSupplier
import android.text.TextUtils
import com.ok.intl.login.network.model.LoginResponseAPI
import com.ok.intl.login.network.user.ApiUserInfo
import com.dortefen.service.api.login.UserInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import map.location.StringSupplier

object UserInfoFetcher {
    /**
     * Returns null unless a 200 envelope with a non-empty userName arrives or the id is one of the
     * two fixed test ids; only the JSON decode is moved onto Dispatchers.IO.
     */
    suspend fun fetchUserInfo(userId: String): UserInfo? {
        // Fixed test accounts get a local profile without a request.
        if ("196121096221743640" == userId || "196121096221743648" == userId) {
            return UserInfo(
                userName = "Tester",
                fetchTime = System.currentTimeMillis(),
                email = "tester@mail.example",
                thirdPartyBind = null,
            )
        }
        AppServices.cityNavigator.log("UserHttp", null, LoginLogSupplier(8))
        val response = AppServices.loggerFactory.getConfig()
            .send(
                ApiRequest(
                    url = "/auth/user/profile/info",
                    method = HttpMethod.GET,
                    params = mapOf("userId" to userId),
                )
            )

        // A null status, or one outside 200 through 299 such as 404, takes the outer else branch.
        val result: ApiResult<LoginResponseAPI<ApiUserInfo>> =
            if (response.httpStatusCode != null && response.httpStatusCode in 200 until 300) {
                if (!TextUtils.isEmpty(response.data)) {
                    AppServices.cityNavigator.log("WBResponse", null, ResponseLogger(response, 10))
                    try {
                        // Only SerializationException and IllegalArgumentException become an
                        // ErrorResult; any other exception thrown while decoding propagates out of
                        // this function.
                        val parsed: LoginResponseAPI<ApiUserInfo> = withContext(Dispatchers.IO) {
                            val json = ApiJson.json
                            json.decodeFromString<LoginResponseAPI<ApiUserInfo>>(
                                response.data!!
                            )
                        }
                        SuccessResult(parsed)
                    } catch (e: SerializationException) {
                        ErrorResult("JSON parsing failed", response.httpStatusCode, e)
                    } catch (e: IllegalArgumentException) {
                        ErrorResult("Invalid JSON format", response.httpStatusCode, e)
                    }
                } else {
                    ErrorResult(
                        StringBuilder()
                            .append("data is null")
                            .toString(),
                        response.httpStatusCode,
                        IllegalArgumentException("data is null")
                    )
                }
            } else {
                // The message is the raw body when it has non-blank text, otherwise a small JSON
                // string holding the status, e.g. {"responseCode":500}, or {"responseCode":null}
                // when there is no status.
                ErrorResult(
                    if (!response.data.isNullOrBlank()) {
                        response.data!!
                    } else {
                        "{\"responseCode\":${response.httpStatusCode}}"
                    },
                    response.httpStatusCode,
                    response.throwable
                )
            }
        // The ObjectRef is handed to LogMessageSupplier; its element stays null on every path
        // except an accepted profile, so it also serves as the return value.
        val ref = Ref.ObjectRef<UserInfo>()
        var userInfo: UserInfo? = null
        if(result is SuccessResult) {
            val iLoginDataBean: LoginResponseAPI<ApiUserInfo> = result.data
            val data = iLoginDataBean.data
            val userName = data?.userName
            // A 2xx status alone is not enough: the envelope's own code must be 200 and the
            // payload must carry a non-empty userName, while the other fields are copied without
            // checks.
            if (iLoginDataBean.code == 200 && data != null && userName != null && userName
                    .isNotEmpty()
            ) {
                userInfo = UserInfo(
                    userName = userName,
                    fetchTime = System.currentTimeMillis(),
                    headPic = data.headPic,
                    email = data.email,
                    thirdPartyBind = data.thirdPartyBind,
                )
                ref.element = userInfo
                AppServices.cityNavigator.log("UserHttp", null, LogMessageSupplier(1, ref))
            } else {
                AppServices.cityNavigator.log("UserHttp", null, LoginErrorMessage(iLoginDataBean, 5))
                // TextUtils.isEmpty is true for both null and "", so the message is shown only
                // when it has text.
                if (!TextUtils.isEmpty(iLoginDataBean.msg)) {
                    AppServices.deepLinkRouter.showMessage(iLoginDataBean.msg)
                }
            }
        }
        if(result is ErrorResult) {
            // Transport and parse errors are logged here with their cause; rejected payloads are
            // logged above.
            AppServices.cityNavigator.log("UserHttp", result.throwable, StringSupplier(result.message, 10))
        }
        return ref.element
    }
}
