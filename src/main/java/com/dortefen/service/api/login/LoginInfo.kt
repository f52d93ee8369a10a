/*
 * Holds one login's user id, ticket, login time and login type as a kotlinx-serializable value;
 * @Keep stops shrinking from renaming it.
 */
package com.dortefen.service.api.login

import androidx.annotation.Keep
import app.login.bridge.LoginType
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LoginInfo(val userId: String,
                     val ticket: String,
                     val loginTimeMills: Long, // 登录时间，时间戳：单位 ms
                     val loginType: LoginType,
) {
}
