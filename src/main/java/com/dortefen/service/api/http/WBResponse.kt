/*
 * Mutable HTTP result carrying body text, status code or a throwable, each defaulting to null.
 */
package com.dortefen.service.api.http

import androidx.annotation.Keep

@Keep
class WBResponse(
    var data: String? = null,
    var httpStatusCode: Int? = null,
    var throwable: Throwable? = null
)
