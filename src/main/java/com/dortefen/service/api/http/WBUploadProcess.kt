/*
 * Mutable upload progress holder; content size, uploaded size and progress all start as null.
 */
package com.dortefen.service.api.http

import androidx.annotation.Keep

@Keep
class WBUploadProcess {
    var contentSize: Long? = null
    var uploadSize: Long? = null
    var progress: Float? = null
}
