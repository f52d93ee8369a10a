package app.chat.media

import app.dispatch10.DispatchToken

/** Written (defined nowhere in the tree): a media event listener, which hub kind 21 of app/auth/flow/DispatchFunction notifies. */
fun interface MediaEventListener {
    fun onEvent(token: DispatchToken)
}

/**
 * Written (defined nowhere in the tree): the coroutine hub kind 20 of app/auth/flow/DispatchFunction launches on
 * the chat screen's view model. Its body is nowhere in the tree and no job launches it: minimal.
 */
class ChatStateUpdater(val viewModel: ScreenViewModel, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    }
}
