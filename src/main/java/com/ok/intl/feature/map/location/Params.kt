/*
 * Serializable location holding string coordinates, a source and an optional display name.
 */
package com.ok.intl.feature.map.location

import kotlinx.serialization.Serializable

@Serializable
data class Params constructor(
    val lat: String,
    val lng: String,
    val displayName: String?=null,
    val source: String

)
