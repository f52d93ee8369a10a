/*
 * Mutable serializable profile-edit payload with avatar, user name, area code and phone number.
 */
package com.ok.intl.login.settings.account

import kotlinx.serialization.Serializable

@Serializable
data class EditProfileParams(
    var avatar: String,
    var userName: String,
    var areaCode: String,
    var phoneNumber: String
)
