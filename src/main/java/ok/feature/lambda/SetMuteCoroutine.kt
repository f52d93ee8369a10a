package ok.feature.lambda

import app.AppServices
import app.chat.im.ImManager
import com.dortefen.service.api.im.WBTalk
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Mutes [talk] for the chat user when [mute], else unmutes it, as TalkListViewModel.setMute launches it. */
class SetMuteCoroutine(
    private val talk: WBTalk,
    completion: Continuation<Unit>?,
    private val mute: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The talk data source logs a failure itself.
        (AppServices.connection.holder.value as ImManager).talks.muteTalk(talk.talkId, mute)
    }
}
