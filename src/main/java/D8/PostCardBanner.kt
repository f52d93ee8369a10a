package D8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image8.ImageItem

/**
 * The chat page's post card (app/emoji/ComposableScreen mode 9 restarts it as `D8.c_2.e`): the
 * fetched card of the post the chat is about, its title and price; a tap opens its action. Nothing
 * is drawn until a card has been fetched.
 */
object c_2 {
    /** The chat input bar's add icon, built on first use (ComposeUtils.AddCircleButton). */
    @JvmField var d: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun e(item: ImageItem, modifier: Modifier, composer: Composer, changed: Int) {
        (@Composable {
            val card = item.postCard.collectAsState().value
            if (card.postId.isNotEmpty()) {
                Column(modifier.fillMaxWidth().clickable { item.openCard() }.padding(12.dp)) {
                    Text(card.title)
                    Text(card.price)
                }
            }
        } as (Composer, Int) -> Unit)(composer, changed)
    }

    /** kotlinx.coroutines' cancelConsumed, as app/upload/UploadFilesByBatchLambda calls it: cancels [channel] with the consumer's failure. */
    @JvmStatic
    fun m(channel: kotlinx.coroutines.channels.ReceiveChannel<*>, cause: Throwable?) =
        channel.cancel(cause as? kotlinx.coroutines.CancellationException ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", cause))
}
