/*
 * Holds the display state of one talk row: the WBTalk itself plus preformatted text, message
 * contents, swipe actions, and mute and pinned flags. Every field except itemType and talk has an
 * empty or false default, so callers pass only what they have.
 */
package com.ok.intl.feature.im.talk.ui.item

import app.talk.compose.SwipeAction
import androidx.annotation.Keep
import com.dortefen.service.api.im.WBTalk
import localization.MessageContent

@Keep
data class TalkListStandardItemModel(
    val itemType: String,
    val talk: WBTalk,
    val swipeType: List<SwipeAction> = emptyList(),
    val avatar: String = "",
    val unreadMsgCount: String = "",
    val userName: String = "",
    val msgUpdateTime: MessageContent = MessageContent(""),
    val lastMessageContent: MessageContent = MessageContent(""),
    val talkTitle: String = "",
    val isMute: Boolean = false,
    val isPinned: Boolean = false
) {

    companion object {

        private const val DEFAULT_AVATAR =
            "https://pic1.img.example/p1/n_v1bkuymc2tsxlfo5wrgb7a.png"

        /**
         * Because this is a compile-time constant, it can be used in when branches and
         * annotations.
         */
        const val ITEM_TYPE = "item_type_talk"
    }
}
