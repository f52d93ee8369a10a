/*
 * Download handle with a mutable nullable content size and suspending await and cancel functions.
 */
package com.dortefen.service.api.http

import androidx.annotation.Keep

@Keep
interface WBDownloadResponse {
    var contentSize: Long?
    val await: suspend (() -> Unit)
    val cancel: suspend () -> Unit
}
