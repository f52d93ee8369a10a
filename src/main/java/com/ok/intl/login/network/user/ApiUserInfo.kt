/*
 * Serializable user profile record in which every field is nullable.
 */
package com.ok.intl.login.network.user

import androidx.annotation.Keep
import com.dortefen.service.api.login.ThirdPartyBindStatus
import kotlinx.serialization.Serializable

/**
 * A missing thirdPartyBind gets a status built from three false values rather than null.
 */
@Keep
@Serializable
data class ApiUserInfo(
    var userName: String? = null,
    var headPic: String? = null,
    val email: String? = null,
    val thirdPartyBind: ThirdPartyBindStatus? = ThirdPartyBindStatus(false, false, false),
)
