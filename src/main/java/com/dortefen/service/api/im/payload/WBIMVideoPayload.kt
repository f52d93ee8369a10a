package com.dortefen.service.api.im.payload

import androidx.annotation.Keep

/**
 * Unlike its siblings, not marked Serializable, so the generated serializer cannot handle this
 * subclass.
 */
@Keep
class WBIMVideoPayload(
    val width: Int,
    val height: Int,
    val videoUrl: String,
    val thumbUrl: String,
    val localPath: String = ""
) : WBIMBasePayload(){
    override fun toString(): String {
        return "WBIMVideoPayload(width=$width, height=$height, videoUrl='$videoUrl', thumbUrl='$thumbUrl', localPath='$localPath')"
    }
}
