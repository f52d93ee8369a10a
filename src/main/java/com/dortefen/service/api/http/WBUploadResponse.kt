/*
 * Upload handle exposing only suspending await and cancel functions, unlike the download handle's
 * content size.
 */
package com.dortefen.service.api.http

import androidx.annotation.Keep

@Keep
interface WBUploadResponse {
    val await: suspend (() -> Unit)
    val cancel: suspend () -> Unit
}
