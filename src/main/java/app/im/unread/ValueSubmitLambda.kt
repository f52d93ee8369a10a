package app.im.unread

import app.AppServices

/**
 * The backend's message after a favourite request from a recommended card, shown to the user
 * (app/dispatch9/LambdaDispatcher kind 2 launches it; not in the tree, written from that caller).
 */
fun ValueSubmitLambda(message: String, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { AppServices.messageNotifier.showMessage(message) }
