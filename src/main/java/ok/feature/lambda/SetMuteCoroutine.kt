package ok.feature.lambda

import app.AppServices
import app.chat.im.ChatChannel
import com.dortefen.service.api.im.WBTalk
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Mutes [talk] for the chat user when [mute], else unmutes it, as TalkListViewModel.setMute launches it. */
class SetMuteCoroutine(
    private val talk: WBTalk,
    completion: Continuation<Unit>?,
    private val mute: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = ChatClient.instance()
        val call = if (mute) client.muteChannel(ChatChannel.TYPE, talk.talkId) else client.unmuteChannel(ChatChannel.TYPE, talk.talkId)
        runCatching { call.await().getOrThrow() }
            .onFailure { AppServices.cityNavigator.log("IntlIM", "[Exception][muteChannel]talkId=${talk.talkId}", it, null) }
    }
}
