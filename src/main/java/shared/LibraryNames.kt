package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import coil3.decode.toImageDecoderSourceOrNull

/** A chat message card's body (messagecards.MessageCardBody) in a scope of its own. */
@Composable
fun CardContent(cardInfo: card.CardInfo) = messagecards.MessageCardBody(cardInfo, rememberCoroutineScope())

/** coil's ImageSource as an ImageDecoder source, or null where it must be copied first (SwitchThunk kind 20). */
@OptIn(coil3.annotation.InternalCoilApi::class)
fun coil3.decode.ImageSource.toDecoderSourceOrNull(options: coil3.request.Options, animated: Boolean): android.graphics.ImageDecoder.Source? =
    toImageDecoderSourceOrNull(options, animated)
