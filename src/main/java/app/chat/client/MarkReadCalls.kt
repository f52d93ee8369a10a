package app.chat.client

import app.AppServices
import config.AppConfig
import io.getstream.result.Result

// The parts of the chat client's mark-read call (ChatClient.markRead's precondition and result
// steps), as the chat page's resume observer (LifecycleDispatcher kind 4) builds the call.

/** The interceptors' check before a channel is marked read: the chat client here has none. */
class MarkReadPrecondition(val channelId: String, continuation: Any?) : suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> = Result.Success(Unit)
}

/** The plugins' check before the channel [channelId] is marked read: the chat client here has none. */
class ChatMessageViewModel(val client: AppConfig, val channelId: String, continuation: Any?) : suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> = Result.Success(Unit)
}

/** Takes the mark-read's result: a refusal is logged. */
class MarkReadResultHandler(val client: AppConfig, val channelId: String, continuation: Any?) : suspend (Result<Unit>) -> Unit {
    override suspend fun invoke(result: Result<Unit>) {
        if (result is Result.Failure) {
            AppServices.cityNavigator.log("IntlIM", "[Exception][markRead]置为已读失败: ${result.value.message}", null, null)
        }
    }
}
