package com.ok.intl.im.core.token

import app.token.FetchTokenLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** The signed-in user's chat token, from the app backend's `/bff/chat/createToken`. */
object TokenRepository {
    /** One value: the token, or "" when the request or its answer fails ([FetchTokenLambda]). */
    fun fetchToken(): Flow<String?> = channelFlow { FetchTokenLambda(this)() }
}
