/*
 * Groups memory usage items under one serializable heading, keeping the given order.
 */
package com.dortefen.rn.compose.ui.stats

import kotlinx.serialization.Serializable

@Serializable
data class MemoryUsageDisplaySection(
    val title: String,
    val items: List<MemoryUsageDisplayItem>,
)
