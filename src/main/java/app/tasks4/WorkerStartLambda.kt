/*
 * Calls runStep with 0 on the view model when invoked; the scope argument is unused.
 */
package app.tasks4

import kotlinx.coroutines.CoroutineScope
import app.ui.lazy.LoginViewModel

class WorkerStartLambda(private val worker: LoginViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) { worker.runStep(0) }
}
