package app.chat

import androidx.lifecycle.viewModelScope
import app.AppServices
import app.util5.ReactUtils
import app.chat.retry.retryWork
import app.conversation.ResumeOwner
import kotlinx.coroutines.launch

suspend fun ChatPageViewModel.ChatSessionInit() {
    // 对方就是当前登录用户时不建立会话，直接返回
    val currentUserId = AppServices.restClient.loadSession()?.userId
    // A null session gives a null id, which never equals otherId, so the self-chat exit is
    // skipped.
    if (pageParams.otherId == currentUserId) {
        AppServices.cityNavigator.debug("IntlIM", null) { "[ChatSessionInit]对方是当前用户: $currentUserId" }
        ReactUtils.refreshNetworkState(resourceProvider = AppServices.resourceProvider)
        return
    }
    // talkId 为空时先向服务端获取
    repository.loadingFlow.value = pageParams.copy(
        talkId = pageParams.talkId.ifEmpty {
            // Runs only when talkId is empty, and suspends until the server replies.
            ResumeOwner.fetchTalkId(pageParams.otherId, pageParams.postId, pageParams.postName)
        }
    )
    // Each missing field becomes an empty string before fetchChatInfo.
    val talkId = repository.loadingFlow.value?.talkId ?: ""
    val otherId = repository.loadingFlow.value?.otherId ?: ""
    val otherName = repository.loadingFlow.value?.otherName ?: ""
    val otherAvatar = repository.loadingFlow.value?.otherAvatar ?: ""
    val postId = repository.loadingFlow.value?.postId ?: ""
    val postName = repository.loadingFlow.value?.postName ?: ""
    val chatInfo = repository.fetchChatInfo(talkId, otherId, otherName, otherAvatar, postId, postName)
    repository.chatInfoFlow.value = chatInfo
    // The post card: fetch the card of the post the chat is about (app/image8/SendPostCardLambda).
    DataLoader(this).load()
    // The setting rows of the header's more list (pin, mute, block), kept on the talk's flags.
    SettingsItemsLoader(this).load()

    // 启动各项初始化协程
    viewModelScope.launch { startCollectDataFlow() }
    viewModelScope.launch(block = retryWork(router))
}
