/*
 * Mutable download settings: block count defaults to 16 and buffered size to 1024.
 */
package com.dortefen.service.api.http

import androidx.annotation.Keep

@Keep
data class WBDownloadConfig(
    var blockCount: Int = 16,
    var bufferedSize: Long = 1024
)
