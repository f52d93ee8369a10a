/*
 * Serializable generic wrapper pairing an integer code with a nullable payload of type T.
 */
package com.dortefen.analytics.http

import kotlinx.serialization.Serializable

@Serializable
internal data class ResponseDto<T>(
    val code: Int,
    val data: T?
)
