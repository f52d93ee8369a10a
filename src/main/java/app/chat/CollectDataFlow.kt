package app.chat

import app.chat.retry.collectTipsShow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The chat page's data flows while the page lives: the first commit's collectors
 * ([CollectorStarter]: the card list, the talk's state, its flags and last read id, the session's
 * binding, the connection), and the report of new tip cards (app/chat/retry/CollectFlowLambda).
 */
suspend fun ChatPageViewModel.startCollectDataFlow() = coroutineScope {
    launch(block = collectTipsShow(router))
    CollectorStarter(this@startCollectDataFlow).start()
}
