package com.ok.intl.feature.im.chat.ui.postcard.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding succeeds when keys are absent; the JSON key "infoId" maps
 * to postId.
 */
@Serializable
data class ChatPostCardInfo(
    @SerialName("infoId")
    val postId: String = "",
    val title: String = "",
    val pictureUrl: String = "",
    val address: String = "",
    val cateId: Int = -1,
    val source: Int = -1,
    val price: String = "",
    val action: String = "",
    val phone: String = "",
    val status: Int = -1,
    val statusMsg: String = "",
    val postDate: Long = 0
) {
    companion object {
        /** The card before any chat info is fetched: every field at its default. */
        fun empty() = ChatPostCardInfo()
    }
}
