package app.chat

import app.chat.retry.collectTipsShow
import app.chat.retry.updateCity
import app.mapload.LoadMoreState
import app.runtime.TypedHolder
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
    // The session tells the page of its sends and of the messages it receives (as the first
    // commit's ChatEventCollector, which stays out, does with the chat info it collects).
    launch {
        repository.chatInfoFlow.collect { channel ->
            val holder = TypedHolder(router, 13)
            channel?.manager?.viewModel = holder
            channel?.manager?.helper?.view = holder
        }
    }
    combine(router.messages, router.loadMoreState, router.lastReadMsgId) { messageList, loadMoreState, msgId ->
        updateCity(messageList, loadMoreState as LoadMoreState, msgId)
    }.collect { router.messageList.value = it }
}
