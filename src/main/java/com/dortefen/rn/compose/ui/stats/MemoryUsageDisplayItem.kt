/*
 * Pairs a title with a byte count; the transient label floors to whole megabytes, e.g. 1572864 →
 * "1 MB".
 */
package com.dortefen.rn.compose.ui.stats

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MemoryUsageDisplayItem(
    val title: String,
    val value: Long,
    @Transient val displayValue: String = "${value / 1024 / 1024} MB"
)
