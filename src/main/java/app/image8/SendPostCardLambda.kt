/*
 * Fetches chat info for the current post id and passes the response to an op-1
 * PostCardResultHandler.
 */
package app.image8

import Be.d_2
import Mk.G_2
import app.chat.info.FetchChatInfoLambda
import ui.state.LoadingState

class SendPostCardLambda(private val item: ImageItem) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        val chatParams = item.chatInfoRepository.loadingFlow.value
        val postId = chatParams?.getPostId() ?: ""
        // The loading state is set before the fetch, and the handler later sets it back to loaded.
        item.uiState.value = LoadingState(false)
        val response = d_2(FetchChatInfoLambda(postId))
        response.b(PostCardResultHandler(item, 1))
    }
}
