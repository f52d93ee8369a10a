package com.dortefen.service.api.im

import message.MessageStatus
import message.MessageTypes

import androidx.annotation.Keep

import com.dortefen.service.api.im.payload.WBIMBasePayload

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * extraData is left out of serialization, so a decoded message always gets an empty map; status is
 * the only field that can change afterwards.
 */
@Serializable
@Keep
data class WBMessage(
    val msgId: String = "",
    val tempId: String = "",
    val planText: String = "",
    var status: MessageStatus,

    val sendUserId: String,
    val sendUserImage: String,
    val receiverUserId: String = "",
    val type: MessageTypes = MessageTypes.MSG_TEXT,
    val payload: WBIMBasePayload? = null,

    val msgUpdateTime: Long = 0L,
    val isSentBySelf: Boolean = true,
    val isDeleted: Boolean = false,

    @Transient
    val extraData: Map<String, Any> = mapOf()
) {
    /** The time the chat session's history sorts by (the update time; a sent message is not edited). */
    val msgCreateTime: Long get() = msgUpdateTime

    /**
     * The chat sender's local messages, before the chat service has them (as the left-out
     * MessageFactory builds them, under this class's field names): no msgId, the device time.
     */
    companion object {
        fun createTextMessage(tempId: String, content: String, status: MessageStatus, sendUserId: String, sendUserImage: String) =
            WBMessage(tempId = tempId, planText = content, status = status, sendUserId = sendUserId, sendUserImage = sendUserImage, msgUpdateTime = System.currentTimeMillis())

        fun createImageMessage(tempId: String, imagePath: String, status: MessageStatus, sendUserId: String, sendUserImage: String, realWidth: Int, realHeight: Int) =
            WBMessage(tempId = tempId, status = status, sendUserId = sendUserId, sendUserImage = sendUserImage, type = MessageTypes.MSG_IMAGE,
                payload = com.dortefen.service.api.im.payload.WBIMImagePayload(realWidth, realHeight, "", imagePath), msgUpdateTime = System.currentTimeMillis())

        fun createVideoMessage(tempId: String, videoPath: String, status: MessageStatus, sendUserId: String, sendUserImage: String, realWidth: Int, realHeight: Int) =
            WBMessage(tempId = tempId, status = status, sendUserId = sendUserId, sendUserImage = sendUserImage, type = MessageTypes.MSG_VIDEO,
                payload = com.dortefen.service.api.im.payload.WBIMVideoPayload(realWidth, realHeight, "", "", videoPath), msgUpdateTime = System.currentTimeMillis())
    }
}
