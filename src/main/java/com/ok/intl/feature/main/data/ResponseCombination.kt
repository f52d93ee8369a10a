package com.ok.intl.feature.main.data

import result.ResponseFlag
import androidx.annotation.Keep

/**
 * Subclasses fix the flag; data and message default to null when a variant carries neither.
 */
@Keep
sealed class ResponseCombination<T : Any>(
    val flag: ResponseFlag,
    open val data: T? = null,
    open val message: String? = null
)
