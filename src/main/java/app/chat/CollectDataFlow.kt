package app.chat

import app.chat.retry.collectTipsShow
import app.chat.retry.updateCity
import app.mapload.LoadMoreState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The chat page's data flows while the page lives: the talk's messages, paging state and last read
 * id become the card list (the first commit's app/chat/retry/ObserveChatFlows, which stays out with
 * ChatEventCollector), and new tip cards are reported (app/chat/retry/CollectFlowLambda).
 */
suspend fun ChatPageViewModel.startCollectDataFlow() = coroutineScope {
    launch(block = collectTipsShow(router))
    combine(router.messages, router.loadMoreState, router.lastReadMsgId) { messageList, loadMoreState, msgId ->
        updateCity(messageList, loadMoreState as LoadMoreState, msgId)
    }.collect { router.messageList.value = it }
}
