/*
 * Represents one video message in the chat list: shared message info and load state plus cover
 * image, video address and width-to-height ratio, compared by value. copyWith is how info or load
 * state change; it returns a new card carrying the same three video fields and leaves this one as
 * it was.
 */
package chatvideo

import app.chat.card.ChatMessageType
import app.chat.card.LoadState
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo

class ChatVideoCardItem(
    override val commonInfo: ChatMessageCommonInfo,
    override val loadState: LoadState,
    val coverImageUrl: String,
    val videoUrl: String,
    val videoWhAspectRatio: Double
) : AbstractChatMessageItem() {
    // The video under the names the resend reads: the shown file (the local one while it is readable) and width over height.
    val localPath: String get() = videoUrl
    val aspectRatio: Double get() = videoWhAspectRatio

    /**
     * Fixed to VIDEO whatever the field values hold.
     */
    override val type: ChatMessageType
        get() = ChatMessageType.VIDEO

    override fun copyWith(
        commonInfo: ChatMessageCommonInfo,
        loadState: LoadState
    ): AbstractChatMessageItem {
        return ChatVideoCardItem(
            commonInfo,
            loadState,
            coverImageUrl,
            videoUrl,
            videoWhAspectRatio
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatVideoCardItem) return false
        if (commonInfo != other.commonInfo) return false
        if (loadState != other.loadState) return false
        if (coverImageUrl != other.coverImageUrl) return false
        if (videoUrl != other.videoUrl) return false
        // Double.compare rather than == so NaN ratios count as equal and 0.0 differs from -0.0,
        // matching the bit-based Double.hashCode below.
        return java.lang.Double.compare(videoWhAspectRatio, other.videoWhAspectRatio) == 0
    }

    override fun hashCode(): Int {
        // Mixes the same five fields as equals with the 31 multiplier, so equal cards hash alike.
        var result = commonInfo.hashCode()
        result = 31 * result + loadState.hashCode()
        result = 31 * result + coverImageUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + videoWhAspectRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatVideoCardItem(commonInfo=$commonInfo, loadState=$loadState, coverImageUrl=$coverImageUrl, videoUrl=$videoUrl, videoWhAspectRatio=$videoWhAspectRatio)"
    }
}
