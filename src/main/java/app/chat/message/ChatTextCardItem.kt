/*
 * Holds a text message as a chat card: its type is fixed as TEXT, and the plain text is also
 * readable as text.
 */
package app.chat.message

import app.chat.card.ChatMessageType
import app.chat.card.LoadState
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo

/** The card of a text message. */
data class ChatTextCardItem(
    override val commonInfo: ChatMessageCommonInfo,
    override val loadState: LoadState,
    val planText: String,
) : AbstractChatMessageItem() {
    override val type: ChatMessageType
        get() = ChatMessageType.TEXT

    /** The text under the name the resend reads. */
    val text: String get() = planText

    /**
     * Goes through the data class copy, so planText carries over unchanged while common info and
     * load state are replaced.
     */
    override fun copyWith(commonInfo: ChatMessageCommonInfo, loadState: LoadState): AbstractChatMessageItem =
        copy(commonInfo = commonInfo, loadState = loadState)
}
