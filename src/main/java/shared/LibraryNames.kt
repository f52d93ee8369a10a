package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

/** A chat message card's body (messagecards.MessageCardBody) in a scope of its own. */
@Composable
fun CardContent(cardInfo: card.CardInfo) = messagecards.MessageCardBody(cardInfo, rememberCoroutineScope())
