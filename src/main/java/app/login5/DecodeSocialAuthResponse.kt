/*
 * A suspend function object that decodes a WBResponse body into LoginResponseAPI carrying
 * SocialAuthLoginData. It fits wherever a suspend (CoroutineScope) -> result block is expected.
 */
package app.login5

import com.ok.intl.login.network.model.LoginResponseAPI
import com.ok.intl.login.passport.model.SocialAuthLoginData
import com.dortefen.service.api.http.WBResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class DecodeSocialAuthResponse(private val response: WBResponse) : suspend (CoroutineScope) -> LoginResponseAPI<SocialAuthLoginData> {
    override suspend fun invoke(mSelf: CoroutineScope): LoginResponseAPI<SocialAuthLoginData> {
        // Decode errors propagate, and a null body throws at !!.
        return ApiJson.decodeFromString<LoginResponseAPI<SocialAuthLoginData>>(response.data!!)
    }

}
