/*
 * Generic serializable response wrapper in which any field missing from the input falls back to -1
 * codes and null data.
 */
package com.ok.intl.feature.main.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Response<T> constructor(
    val code: Int = -1,
    val responseCode: Int = -1,
    val data: T? = null
) {
    companion object
}
