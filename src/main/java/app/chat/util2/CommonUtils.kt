package app.chat.util2

import com.dortefen.service.api.im.UserProfile
import com.dortefen.service.api.im.WBMessage
import com.dortefen.service.api.im.WBTalk
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import message.MessageStatus
import message.MessageTypes

/** Converts the chat client's channels to the app's talks. */
object CommonUtils {
    /** ComposeCallAdapter kind 3's chips row; its body is not in the tree: draws nothing. */
    @JvmStatic fun ChipsRow(pagerState: androidx.compose.foundation.pager.PagerState?, titles: List<*>?, items: List<*>?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {}
    /**
     * The talk of [channel] as the current chat user sees it: the other member's profile, the
     * channel's last message and its post; null when no user is connected.
     */
    fun toWBTalk(channel: Channel): WBTalk? {
        val me = ChatClient.instance().getCurrentUser()?.id ?: return null
        val other = channel.members.map { it.user }.firstOrNull { it.id != me } ?: User(id = me)
        val creator = channel.createdBy.takeIf { it.id.isNotEmpty() } ?: channel.members.firstOrNull()?.user ?: other
        val last = channel.messages.lastOrNull()?.let {
            WBMessage(
                msgId = it.id,
                planText = it.text,
                status = MessageStatus.SUCCESS,
                sendUserId = it.user.id,
                sendUserImage = it.user.image,
                type = app.util6.CommonHelpers.toWBMessage(it)!!.type, // an image, video or tip by its first attachment
                msgUpdateTime = it.createdAt?.time ?: 0L,
                isSentBySelf = it.user.id == me,
            )
        }
        return WBTalk(
            talkId = channel.id,
            otherUserInfo = UserProfile(other.id, other.name, other.image),
            createdBy = UserProfile(creator.id, creator.name, creator.image),
            talkType = channel.type,
            unreadMsgCount = channel.unreadCount,
            lastMessage = last,
            lastReadMessageId = null,
            timeStamp = channel.lastMessageAt?.time ?: 0L,
            isPinned = channel.pinned,
            isMute = channel.muted,
            isBanned = false,
            isDelete = false,
            postId = channel.extraData["postId"]?.toString().orEmpty(),
            postName = channel.extraData["postName"]?.toString().orEmpty(),
        )
    }

    /** A text message (app/compose/lambda2/StreamItemContent kind 1): its text on the card's side; a tap runs [onClick]. */
    @JvmStatic fun TextMessageCard(card: app.chat.message.ChatTextCardItem, modifier: androidx.compose.ui.Modifier?, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        chat.card.compose.ChatCards.TextMessageCard(card, onClick, composer)

    /** kotlinx.coroutines' Channel(capacity) under the name the log uploader's reset uses; [mask] bit 4 leaves the undelivered-element handler at its default (none). */
    @JvmStatic fun <E> createChannel(capacity: Int, mask: Int, onUndeliveredElement: ((E) -> Unit)?): kotlinx.coroutines.channels.Channel<E> =
        kotlinx.coroutines.channels.Channel(capacity, onUndeliveredElement = if (mask and 4 != 0) null else onUndeliveredElement)
}
