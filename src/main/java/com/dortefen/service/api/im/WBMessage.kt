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

    /** A local message as MessageFactory builds it, under its names: [content] the text, [siteState] the status, [sendState] the kind, [createTimeStamp] the time. */
    constructor(tempId: String, content: String = "", siteState: MessageStatus?, sendUserId: String, sendUserImage: String, sendState: MessageTypes,
                payload: WBIMBasePayload? = null, createTimeStamp: Long) :
        this(tempId = tempId, planText = content, status = siteState!!, sendUserId = sendUserId, sendUserImage = sendUserImage, type = sendState,
            payload = payload, msgUpdateTime = createTimeStamp)

    /** The chat sender's local messages (app/chat/session/ChatMessageSender calls them here): the first commit's MessageFactory. */
    companion object {
        fun createTextMessage(tempId: String, content: String, status: MessageStatus, sendUserId: String, sendUserImage: String) =
            MessageFactory.createTextMessage(tempId, content, status, sendUserId, sendUserImage)

        fun createImageMessage(tempId: String, imagePath: String, status: MessageStatus, sendUserId: String, sendUserImage: String, realWidth: Int, realHeight: Int) =
            MessageFactory.createImageMessage(tempId, imagePath, status, sendUserId, sendUserImage, realWidth, realHeight)

        fun createVideoMessage(tempId: String, videoPath: String, status: MessageStatus, sendUserId: String, sendUserImage: String, realWidth: Int, realHeight: Int) =
            MessageFactory.createVideoMessage(tempId, videoPath, status, sendUserId, sendUserImage, realWidth, realHeight)
    }
}
