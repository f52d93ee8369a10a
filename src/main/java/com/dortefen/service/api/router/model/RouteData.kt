/*
 * Serializable route description: a name plus optional page and common parameters, where the
 * common parameters need a contextual serializer registered with the format.
 */
package com.dortefen.service.api.router.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import nav.params.CommonParams

@Serializable
data class RouteData(
    val routeName: String,
    val pageParams: String? = null,
    @Contextual
    val commonParams: CommonParams? = null
)
