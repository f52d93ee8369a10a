package com.ok.intl.feature.main.data

import app.main.model.ResponseFlag
import androidx.annotation.Keep

/**
 * Subclasses (in app.main.model) fix the flag; data and message default to null when a variant carries neither.
 */
@Keep
abstract class ResponseCombination<T : Any>(
    val flag: ResponseFlag,
    open val data: T? = null,
    open val message: String? = null
)
