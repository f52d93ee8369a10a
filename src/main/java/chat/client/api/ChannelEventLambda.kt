/*
 * Coroutine block that returns a Failure built from the call's error.
 */
package chat.client.api

import app.items.Failure
import kotlinx.coroutines.CoroutineScope

// 以调用中保存的错误生成失败结果
internal class ChannelEventLambda(val call: ErrorCall) {
  val block: suspend CoroutineScope.() -> Failure = { Failure(call.error) }
}
