/*
 * Describes a React instance by key and nullable protocol; navigationState defaults when omitted.
 */
package com.dortefen.rn.compose.ui.stats

import kotlinx.serialization.Serializable

@Serializable
data class ReactInstanceStats(
    val key: String,
    val protocol: String?,
    val navigationState: ReactNavigationState = ReactNavigationState()
)
