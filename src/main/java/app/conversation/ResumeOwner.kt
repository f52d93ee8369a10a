package app.conversation

import app.AppServices
import app.chat.im.ChatChannel
import io.getstream.chat.android.client.ChatClient
import kotlin.coroutines.cancellation.CancellationException

/** Finds the talk between the current user and another one, for a chat opened from a post. */
object ResumeOwner {
    /**
     * The id of the talk between the current user and [otherId] about [postId], creating it on the
     * chat service when there is none, with the post's [postName] as ChatSessionManager.createChannel
     * (then skipped) gives it; "" when no chat user is connected or the service refuses.
     */
    suspend fun fetchTalkId(otherId: String, postId: String, postName: String): String {
        val client = ChatClient.instance()
        val me = client.getCurrentUser()?.id ?: return ""
        return runCatching {
            client.createChannel(ChatChannel.TYPE, "", listOf(me, otherId), mapOf("postId" to postId, "postName" to postName)).await().getOrThrow().id
        }.onFailure {
            if (it is CancellationException) throw it
            AppServices.cityNavigator.log("IntlIM", "[Exception][fetchTalkId]获取会话id失败", it, null)
        }.getOrDefault("")
    }
}
