/*
 * Mutable download progress holder; content size, downloaded size and progress all start as null.
 */
package com.dortefen.service.api.http

import androidx.annotation.Keep

@Keep
class WBDownloadProcess {
    var contentSize: Long? = null
    var downloadSize: Long? = null
    var progress: Float? = null
}
