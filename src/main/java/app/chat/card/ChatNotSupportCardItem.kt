/*
 * A chat list item for messages of type NOT_SUPPORT, carrying only the shared message info and
 * load state.
 */
package app.chat.card

import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo

data class ChatNotSupportCardItem(
    override val commonInfo: ChatMessageCommonInfo,
    override val loadState: LoadState,
) : AbstractChatMessageItem() {
    override val type: ChatMessageType
        get() = ChatMessageType.NOT_SUPPORT

    /**
     * Rebuilds the same item kind, so updated copies keep the NOT_SUPPORT type.
     */
    override fun copyWith(
        commonInfo: ChatMessageCommonInfo,
        loadState: LoadState,
    ): AbstractChatMessageItem =
        ChatNotSupportCardItem(commonInfo, loadState)
}
