package ok.feature.lambda

import app.AppServices
import app.chat.im.ImManager
import com.dortefen.service.api.im.WBTalk
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Pins [talk] for the chat user when [pin], else unpins it, as TalkListViewModel.setPin launches it. */
class SetPinCoroutine(
    private val talk: WBTalk,
    completion: Continuation<Unit>?,
    private val pin: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The talk data source logs a failure itself.
        (AppServices.connection.holder.value as ImManager).talks.pinTalk(talk.talkId, pin)
    }
}
