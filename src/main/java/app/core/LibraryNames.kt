package app.core
// WorkManager (androidx.work) library API under the names the app's files use.

typealias WorkSpec = androidx.work.impl.model.WorkSpec

/** The chat client's event subscribers (subscription.SubscriptionContext), as the socket's listeners import them. */
typealias SubscriptionContext = subscription.SubscriptionContext

/** The merged utility's members that account/profile/edit/ImageUploadAction.kt calls: the picked image's stream. */
object MiscUtils {
    /** ComposeCallAdapter kind 1: the search field, app.chat.compose.AppUtils.SearchField (the modifier is not used there). */
    @JvmStatic fun SearchField(value: String?, onValueChange: Function1<*, *>, onFocusChanged: Function1<*, *>, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        @Suppress("UNCHECKED_CAST") app.chat.compose.AppUtils.SearchField(value, onValueChange as (String) -> Unit, onFocusChanged as (Boolean) -> Unit, composer, changed and 0x3ff)
    @JvmStatic fun openUriStream(uri: android.net.Uri): java.io.InputStream? = streams.ContentStreams.open(uri)
    /** The chat tip card (app/compose/lambda2/StreamItemContent kind 1): its text in the middle of the row. */
    @JvmStatic fun TipMessageCard(card: im.chat.tip.ChatTipCardItem, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { chat.card.compose.ChatCards.CardText(card.text.resolve(), chat.card.compose.CardAlignment.CENTER, null) }
            as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}

/** Media3's WebvttDecoder (text/vtt) under the name app/media/MultiTypeFactory uses; [kind] is its fixed 7. */
fun WebvttDecoder(kind: Int): app.decoder.SubtitleDecoder = app.decoder.textDecoder("text/vtt")

/** Media3's PgsDecoder (application/pgs) under the name app/media/MultiTypeFactory uses; [kind] is its fixed 9. */
fun ChannelTypeConverters(kind: Int): app.decoder.SubtitleDecoder = app.decoder.textDecoder("application/pgs")
