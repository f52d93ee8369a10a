package authservice

import app.AppServices
import app.api.ApiJson
import app.api.ApiRequest
import app.api.HttpMethod
import app.login5.DecodeSocialAuthResponse
import com.ok.intl.login.network.model.LoginResponseAPI
import com.ok.intl.login.passport.model.SocialAuthLoginData
import com.ok.intl.login.passport.model.SocialAuthRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * The social-login request: a provider's token exchanged at the app's backend for its session.
 * Registered as a Koin single by app.config.ConfigBlock kind 5 (built by ProviderLambda kind 27).
 */
class AuthService {
    /**
     * Posts [request] with the provider's [token] to `/auth/user/social/login` and decodes the answer
     * (DecodeSocialAuthResponse); an answer without a body throws.
     */
    suspend fun socialLogin(request: SocialAuthRequest, token: String): LoginResponseAPI<SocialAuthLoginData> {
        val body = JsonObject(ApiJson.json.encodeToJsonElement(request).jsonObject + ("token" to JsonPrimitive(token)))
        val response = AppServices.apiClientProvider.getConfig()
            .send(ApiRequest(url = "/auth/user/social/login", method = HttpMethod.POST, body = body.toString()))
        return withContext(Dispatchers.IO) { DecodeSocialAuthResponse(response).invoke(this) }
    }
}
