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
)
