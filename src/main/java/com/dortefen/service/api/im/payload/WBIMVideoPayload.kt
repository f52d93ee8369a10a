package com.dortefen.service.api.im.payload

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Like its siblings, marked Serializable, so the generated serializer can handle this
 * subclass.
 */
@Keep
@Serializable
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
