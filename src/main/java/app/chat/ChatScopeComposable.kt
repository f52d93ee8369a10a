/*
 * Shows the chat page for one talk inside its own Koin scope, keyed by talk id. The chat view
 * model is resolved from that scope, and the scope is remembered and handed to an effect for as
 * long as the talk id stays the same.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.chat.page.LoadChatPage
import app.compose.EffectDisposer
import com.ok.intl.feature.im.chat.ChatPageParams
import kotlinx.serialization.KSerializer
import nav.params.CommonParams
import network.SerializableRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier

/** The chat page route (`im/detail`): each talk's page runs in its own Koin "CHAT_SCOPE" scope. */
class ChatScopeComposable(
    pathName: String,
    serializer: KSerializer<ChatPageParams>,
) : SerializableRoute<ChatPageParams>(pathName, serializer) {
    @Composable
    override fun Content(
        pathName: String,
        params: ChatPageParams?,
        commonParams: CommonParams,
    ) {
        val koin = getKoin()
        // A talkId of "42" gives "chatScope_42"; a null params gives "chatScope_default".
        val scopeId = "chatScope_".plus(params?.talkId ?: "default")
        // Keyed on scopeId, so the scope is created once per talk id, not on every recomposition.
        val scope = remember(scopeId) { koin.createScope(scopeId, StringQualifier("CHAT_SCOPE")) }
        // Compose calls the returned result's onDispose when scopeId changes or when Content
        // leaves composition.
        DisposableEffect(scopeId) { EffectDisposer(scope, 7) }
        // params goes to the view model's constructor parameters as is, so it may be null.
        val chatViewModel: ChatPageViewModel = koinViewModel(
            scope = scope,
            parameters = { parametersOf(params) }
        )
        LoadChatPage(chatViewModel, null)
    }
}
