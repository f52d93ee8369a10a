package app.image8

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.info.ChatInfoRepository
import app.chat4.chatPostClickLog
import com.ok.intl.feature.im.chat.ui.postcard.bean.ChatPostCardInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.state.LoadedState
import ui.state.UiState

/**
 * The chat page's post-card model, built in the chat scope by ScopedProviderLambda(0) and held by
 * ChatPageViewModel: the card of the post the chat is about ([cardInfo], read as [postCard]), its
 * loading state, and the lambdas of this package that fetch it (SendPostCardLambda), copy its phone
 * into the repository (PostCardCollectLambda) and open its action (ActionJumpLambda).
 */
class ImageItem(application: Application, val chatInfoRepository: ChatInfoRepository) : ViewModel() {
    val cardInfo = MutableStateFlow(ChatPostCardInfo.empty())
    val postCard = cardInfo.asStateFlow()
    val uiState = MutableStateFlow<UiState>(LoadedState)

    /** The model's coroutine scope under the name the handlers use (`viewModelLazy.scope`). */
    val viewModelLazy get() = this
    val scope get() = viewModelScope

    init {
        viewModelScope.launch(block = PostCardCollectLambda(this))
    }

    /** Fetches the card of the chat's post (the repository's page params hold its id); app/chat/DataLoader launches it. */
    suspend fun loadPhotos() = SendPostCardLambda(this)(viewModelScope)

    /** A tap on the card: reports chat_post_click with the fields the card's show report sends (PostCardResultHandler), and opens its action. */
    fun openCard() {
        val params = chatInfoRepository.loadingFlow.value
        val card = postCard.value
        fun code(n: Int) = if (n > 0) n.toString() else ""
        viewModelScope.launch {
            chatPostClickLog(code(card.source), params?.talkId.orEmpty(), code(card.cateId), params?.postId.orEmpty(), card.getAddress(),
                card.postDate.toString(), if (card.getPictureUrl().isEmpty()) "0" else "1", code(card.status))
        }
        viewModelScope.launch(block = ActionJumpLambda(this))
    }
}
