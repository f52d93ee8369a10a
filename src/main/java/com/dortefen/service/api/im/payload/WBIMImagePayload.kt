/*
 * Serializable image payload holding pixel dimensions, a remote URL and a local path.
 */
package com.dortefen.service.api.im.payload

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class WBIMImagePayload(
    val width: Int,
    val height: Int,
    val imageUrl: String,
    val localPath: String = "",
) : WBIMBasePayload() {
    companion object;

    override fun toString(): String {
        return "WBIMImagePayload(width=$width, height=$height, imageUrl='$imageUrl', localPath='$localPath')"
    }

}
