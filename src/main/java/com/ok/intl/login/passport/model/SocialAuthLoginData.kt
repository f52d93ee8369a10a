/*
 * Serializable login result holding tk and uid, each defaulting to an empty string when absent.
 */
package com.ok.intl.login.passport.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SocialAuthLoginData(
    val tk: String = "",
    val uid: String = ""
){
    companion object
}
