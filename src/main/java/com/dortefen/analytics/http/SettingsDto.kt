/*
 * Serializable holder of two Long settings and a keychain string that may be null.
 */
package com.dortefen.analytics.http

import kotlinx.serialization.Serializable

@Serializable
internal data class SettingsDto(
    val reportInterval: Long,
    val reportThreshold: Long,
    val keychain: String?
)
