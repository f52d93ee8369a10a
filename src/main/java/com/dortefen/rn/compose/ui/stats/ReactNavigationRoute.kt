/*
 * Serializable route entry pairing a key with a name.
 */
package com.dortefen.rn.compose.ui.stats

import kotlinx.serialization.Serializable

@Serializable
data class ReactNavigationRoute(
    val key: String,
    val name: String
)
