package com.ok.intl.feature.main.data

import app.main.model.ResponseFlag
import androidx.annotation.Keep

/**
 * Subclasses fix the flag; data and message default to null when a variant carries neither.
 */
@Keep
abstract class ResponseCombination(
    val flag: ResponseFlag,
    open val data: Any? = null,
    open val message: String? = null
)
