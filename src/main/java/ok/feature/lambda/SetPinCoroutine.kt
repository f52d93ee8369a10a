package ok.feature.lambda

import app.AppServices
import app.chat.im.ChatChannel
import com.dortefen.service.api.im.WBTalk
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Pins [talk] for the chat user when [pin], else unpins it, as TalkListViewModel.setPin launches it. */
class SetPinCoroutine(
    private val talk: WBTalk,
    completion: Continuation<Unit>?,
    private val pin: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = ChatClient.instance()
        val call = if (pin) client.pinChannel(ChatChannel.TYPE, talk.talkId) else client.unpinChannel(ChatChannel.TYPE, talk.talkId)
        runCatching { call.await().getOrThrow() }
            .onFailure { AppServices.cityNavigator.log("IntlIM", "[Exception][pinChannel]talkId=${talk.talkId}", it, null) }
    }
}
