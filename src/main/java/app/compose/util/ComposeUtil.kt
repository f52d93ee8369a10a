package app.compose.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.chat.card.LoadState
import app.logging.AppLogger

/** The analytics client's error log: the error, after the message where there is one, at error priority. */
object ComposeUtil {
    /** app/emoji/ComposableScreen kind 6: the account settings page (AccountSettingsScreen.kt) in lowered form. */
    @JvmStatic
    fun AccountSettingsScreen(params: com.ok.intl.login.settings.account.SupportParams?, state: account.profile.edit.CityDataSource?, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { app.compose.util.AccountSettingsScreen(params, state) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)

    fun logAnalyticsError(error: Throwable, message: Any?) =
        AppLogger.log(6, if (message == null) error.toString() else "$message: $error")

    /** Throws unless called on the main thread. */
    fun ensureMainThread() = app.chat.callback.ChatCallbacks.prepare()

    /** kotlinx.collections.immutable's toImmutableList, typed as the caller's list. */
    @Suppress("UNCHECKED_CAST")
    fun <T> toImmutableList(list: List<*>): List<T> = list.toList() as List<T>

    /** kotlinx.collections.immutable's toImmutableList (app/login4/LoginLogSupplier kinds 13 and 14). */
    @JvmStatic
    fun asImmutableList(list: List<*>): kotlinx.collections.immutable.ImmutableList<Any?> = kotlinx.collections.immutable.persistentListOf<Any?>().addAll(list)

    /**
     * A chat card's bubble (chat/card/compose/CardScaffoldContent.java draws it in the card frame): the
     * hub's send state (app/chat/ui/ComposeUtils.messageLoadState: progress, or a failed send's retry
     * icon calling [onRetry]), then in [shape] the [header], [content] and
     * [footer] one under the other, then [body] beside them. Its first-commit body is in the tree
     * nowhere: written from its callers and what the added scaffold drew.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ChatMessageContent(shape: Shape, sendState: LoadState, onRetry: Function0<*>, header: Function3<*, *, *, *>?, footer: Function3<*, *, *, *>?,
                           body: Function2<*, *, *>?, content: ComposableLambda, composer: Composer, changed: Int) =
        (@Composable {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                app.chat.ui.ComposeUtils.messageLoadState(sendState, onRetry, currentComposer, 0)
                Column(Modifier.clip(shape)) {
                    if (header != null) R0.invoke3(header, this, currentComposer, 0)
                    content.invoke(currentComposer, 0)
                    if (footer != null) R0.invoke3(footer, this, currentComposer, 0)
                }
                (body as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 1)
}
