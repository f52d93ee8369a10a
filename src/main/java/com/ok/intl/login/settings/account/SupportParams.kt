/*
 * Serializable holder of four support strings, each possibly null.
 */
package com.ok.intl.login.settings.account

import kotlinx.serialization.Serializable

@Serializable
data class SupportParams(
    val email: String?,
    val about: String?,
    val faq: String?,
    val feedback: String?
)
