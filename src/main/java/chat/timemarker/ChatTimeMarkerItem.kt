/*
 * A chat list item of type TIME_MARKER that carries its display text beside the common info and
 * load state. copyWith keeps the text, and equality and hashing both use all three fields.
 */
package chat.timemarker

import app.chat.card.ChatMessageType
import app.chat.card.LoadState
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo
import localization.MessageContent

class ChatTimeMarkerItem(
    override val commonInfo: ChatMessageCommonInfo,
    override val loadState: LoadState,
    val text: MessageContent
) : AbstractChatMessageItem() {

    override val type: ChatMessageType get() {
        return ChatMessageType.TIME_MARKER
    }

    /**
     * Only commonInfo and loadState change; text carries over.
     */
    override fun copyWith(commonInfo: ChatMessageCommonInfo, loadState: LoadState): AbstractChatMessageItem {
        return ChatTimeMarkerItem(commonInfo, loadState, this.text)
    }

    override fun hashCode(): Int {
        // Mixes the fields in the same order as equals with multiplier 31, so items that are equal
        // hash alike.
        return ((this.commonInfo.hashCode() * 31) + this.loadState.hashCode()) * 31 + this.text.hashCode()
    }

    override fun toString(): String {
        return "ChatTimeMarkerCardItem(commonInfo=" + this.commonInfo + ", loadState=" + this.loadState + ", text=" + this.text + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other item type is unequal, even with matching fields.
        if (other !is ChatTimeMarkerItem) return false
        val item = other as ChatTimeMarkerItem
        if (this.commonInfo != item.commonInfo) return false
        if (this.loadState != item.loadState) return false
        return if (this.text != item.text) false else true
    }
}
