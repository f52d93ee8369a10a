/*
 * Invoking wraps FetchTokenLambda(2, null) in a TaskDispatcher, combines it with
 * RetryTokenLambda(3, null, 0) through z_2, and returns d0_2.k of that.
 */
package chat.connection

import Pk.d0_2
import Pk.z_2
import app.router.TaskDispatcher
import app.token.FetchTokenLambda
import app.token.RetryTokenLambda
import kotlinx.coroutines.CoroutineScope

class ChatSyncLambda(private val owner: ChatConnectionManager) {
  suspend operator fun invoke(
    receiver: CoroutineScope
  ): Any? =
    d0_2.k(
      z_2(
        TaskDispatcher(FetchTokenLambda(2, null)),
        RetryTokenLambda(3, null, 0),
      ),
    )
}
