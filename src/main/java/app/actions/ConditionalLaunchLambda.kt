/*
 * When enabled, launches a job on the holder rather than the given scope; the job waits 50 ms and
 * then retries with the session.
 */
package app.actions

import app.coroutine.internal.CoroutineContextHolder
import app.lambdas.DefaultParams
import app.retry.Retrier
import app.session.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConditionalLaunchLambda(private val enabled: Boolean, private val launcher: CoroutineContextHolder, private val session: SessionState) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    if(enabled) launcher.launch {
      delay(50)
      // The second argument is timer minus clock millis, read after the delay; for example, 5000 -
      // 3200 gives 1800.
      Retrier.retry(session,session.timer.millis() - session.clock.millis(), DefaultParams())
    }
  }
}
