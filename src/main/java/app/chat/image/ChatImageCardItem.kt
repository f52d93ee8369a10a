package app.chat.image

import app.chat.card.ChatMessageType
import app.chat.card.LoadState
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo

/**
 * 图片消息卡片的UI数据结构
 */
data class ChatImageCardItem(
    override val commonInfo: ChatMessageCommonInfo,
    override val loadState: LoadState,
    val imageUrl: String,
    val imageWhAspectRatio: Double,
) : AbstractChatMessageItem() {
    // The image under the names the resend reads: the shown file (the local one while it is readable) and width over height.
    val localPath: String get() = imageUrl
    val aspectRatio: Double get() = imageWhAspectRatio

    /**
     * Only commonInfo and loadState are replaced; the URL and aspect ratio carry over, so a state
     * update keeps the same image.
     */
    override fun copyWith(commonInfo: ChatMessageCommonInfo, loadState: LoadState): AbstractChatMessageItem {
        return ChatImageCardItem(
            commonInfo = commonInfo,
            loadState = loadState,
            imageUrl = this.imageUrl,
            imageWhAspectRatio = this.imageWhAspectRatio
        )
    }

    /**
     * Fixed rather than stored, so copies always report IMAGE.
     */
    override val type: ChatMessageType
        get() = ChatMessageType.IMAGE
}
