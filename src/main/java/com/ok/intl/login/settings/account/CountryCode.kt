/*
 * Serializable country entry holding its code, area code and expected phone-number length.
 */
package com.ok.intl.login.settings.account

import kotlinx.serialization.Serializable

@Serializable
data class CountryCode(
    val coutryCode: String,
    val areaCode: String,
    val phoneLength: Int
)
