/*
 * A suspend function object that decodes a WBResponse body as LoginResponseAPI with Nothing as its
 * data type. It suits replies whose payload is not read.
 */
package app.login5

import com.ok.intl.login.network.model.LoginResponseAPI
import com.dortefen.service.api.http.WBResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class DecodeEmptyResponse(private val response: WBResponse) : suspend (CoroutineScope) -> LoginResponseAPI<*> {
    override suspend fun invoke(mSelf: CoroutineScope): LoginResponseAPI<*> {
        // If the body is null, !! throws NullPointerException. Decode errors propagate to the
        // caller.
        return ApiJson.decodeFromString<LoginResponseAPI<Nothing>>(response.data!!)
    }

}
