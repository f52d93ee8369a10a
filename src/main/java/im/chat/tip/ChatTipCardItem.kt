/*
 * Models a chat tip message as a card item whose type is always TIP; copyWith returns a copy with
 * new common info and load state while text and tipType stay the same.
 */
package im.chat.tip

import app.chat.card.ChatMessageType
import app.chat.card.LoadState
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo
import localization.MessageContent

data class ChatTipCardItem(
    override val commonInfo: ChatMessageCommonInfo,
    override val loadState: LoadState,
    val text: MessageContent,
    val tipType: ChatTipType
) : AbstractChatMessageItem() {
    override val type: ChatMessageType
        get() = ChatMessageType.TIP

    override fun copyWith(
        commonInfo: ChatMessageCommonInfo,
        loadState: LoadState
    ): AbstractChatMessageItem {
        return copy(commonInfo = commonInfo, loadState = loadState)
    }
}
