/*
 * Generic serializable envelope pairing a numeric code and message with an optional payload.
 */
package com.ok.intl.login.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class LoginResponseAPI<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null
}
