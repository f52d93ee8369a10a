/*
 * Draws a chat message card as a full-width column: an optional timestamp on top, a row holding
 * the other party's avatar and the bubble, and a read mark under the user's own cards. MessageCard
 * builds the bubble from CardScaffoldContent and hands it to Frame, which only positions the
 * pieces. MessageCard also registers MessageCardContent, which Compose uses to rerun the card with
 * the same arguments.
 */
package cardview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.card.LoadState
import chat.card.compose.CardAlignment
import chat.card.compose.CardScaffoldContent
import chat.card.compose.MessageCardContent
import coil3.compose.AsyncImage
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo

/**
 * The first commit's chat card frame in its lowered form (MessageCardScaffold; its restart is
 * chat/card/compose/MessageCardContent.java, its bubble CardScaffoldContent.java). The body is in the
 * tree nowhere: written from its callers and what the added scaffold drew. Own cards
 * ([CardAlignment.END]) sit on the right, the other party's on the left with [avatarInfo]'s picture,
 * centred ones without; above them the [timestamp]; an own card shows whether it [isRead].
 */
object ClientHelper {
    @JvmStatic
    fun MessageCard(
        cardAlignment: CardAlignment, shape: Shape?, showAvatar: Boolean, showTimestamp: Boolean, avatarInfo: AvatarInfo,
        timestamp: String, onAvatarClick: Function0<*>, isRead: Boolean?, sendState: LoadState, onRetryFailedMessage: Function0<*>?,
        header: Function3<*, *, *, *>?, footer: Function3<*, *, *, *>?, body: Function2<*, *, *>?, content: ComposableLambda,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // This opens a restart group. Execution must reach endRestartGroup below on every path, so
        // that the group is closed.
        val c = composer.startRestartGroup(-1203427412)
        // A defaulted shape (bit 1) is the bubble's rounded corners.
        val bubbleShape = if (defaults and 2 != 0 || shape == null) RoundedCornerShape(8.dp) else shape
        // The bubble carries the shape, the send state, the retry callback and the header, footer,
        // body and content slots. Frame never reads any of these.
        val bubble = R0.h_2.b(-1203427000, CardScaffoldContent(bubbleShape, sendState, onRetryFailedMessage, header, footer, body, content), c)
        (@Composable { Frame(cardAlignment, showAvatar, showTimestamp, avatarInfo, timestamp, onAvatarClick, isRead, bubble) } as (Composer, Int) -> Unit)(c, 1)
        // A non-null scope lets Compose recompose this card alone, using MessageCardContent with
        // the original arguments and change flags.
        c.endRestartGroup()?.updateScope(
            MessageCardContent(cardAlignment, shape, showAvatar, showTimestamp, avatarInfo, timestamp, onAvatarClick, isRead, sendState,
                onRetryFailedMessage, header, footer, body, content, changed, changed1, defaults) as (Composer, Int) -> Unit,
        )
    }

    /**
     * Frame takes the bubble already built, so it doesn't need the send state or the slots.
     */
    @Composable
    private fun Frame(
        cardAlignment: CardAlignment, showAvatar: Boolean, showTimestamp: Boolean, avatarInfo: AvatarInfo, timestamp: String,
        onAvatarClick: Function0<*>, isRead: Boolean?, bubble: ComposableLambda,
    ) {
        // The 16 dp horizontal padding keeps cards away from the screen edges. The column's
        // alignment decides which side the timestamp, the row and the read mark line up with.
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalAlignment = when (cardAlignment) {
                // Start and End follow the layout direction, so in right-to-left locales own and
                // incoming cards swap sides.
                CardAlignment.START -> Alignment.Start
                CardAlignment.END -> Alignment.End
                CardAlignment.CENTER -> Alignment.CenterHorizontally
            },
        ) {
            // The timestamp is drawn only when showTimestamp is true, above the row in grey 11 sp
            // text.
            if (showTimestamp) Text(timestamp, color = Color.Gray, fontSize = 11.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Only START cards get the avatar. END and CENTER cards show none, even when
                // showAvatar is true.
                if (showAvatar && cardAlignment == CardAlignment.START) {
                    // The avatar is a 36 dp circle, and tapping it runs onAvatarClick. The null
                    // content description gives it no accessibility label.
                    AsyncImage(avatarInfo.avatarUrl, null, Modifier.size(36.dp).clip(CircleShape).clickable { onAvatarClick() })
                }
                // The bubble comes after the avatar, so it sits beside the avatar, 8 dp apart.
                bubble.invoke(androidx.compose.runtime.currentComposer, 0)
            }
            // The read mark is shown only under own cards, and a null isRead hides it.
            if (cardAlignment == CardAlignment.END && isRead != null) {
                // These labels are fixed English strings, not string resources.
                Text(if (isRead) "Read" else "Unread", color = Color.Gray, fontSize = 11.sp)
            }
        }
    }
}
