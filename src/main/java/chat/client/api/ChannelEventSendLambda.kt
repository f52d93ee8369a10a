/*
 * Coroutine block that delivers a Failure holding the call's error to the callback's onResult.
 */
package chat.client.api

import app.calls.Listener
import app.items.Failure
import kotlinx.coroutines.CoroutineScope

// 将失败结果交给回调
internal class ChannelEventSendLambda(val callback: Listener, val call: ErrorCall) {
  val block: suspend CoroutineScope.() -> Unit = {
    callback.onResult(Failure(call.error))
  }
}
