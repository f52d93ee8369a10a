/*
 * Serializable request carrying the social sign-in type and a registration flag that defaults to
 * true.
 */
package com.ok.intl.login.passport.model

import androidx.annotation.Keep
import app.login.bridge.SocialAuthType
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SocialAuthRequest(
    val authType: SocialAuthType,
    val isRegistration: Boolean = true
)
