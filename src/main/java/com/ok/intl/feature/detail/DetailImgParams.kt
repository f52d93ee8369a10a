/*
 * Serializable data holding an index and two string lists, hdItems and sdItems.
 */
package com.ok.intl.feature.detail

import kotlinx.serialization.Serializable

@Serializable
data class DetailImgParams(
    val index: Int, val hdItems: List<String>, val sdItems: List<String>
)
