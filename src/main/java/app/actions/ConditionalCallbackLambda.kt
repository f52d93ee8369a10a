/*
 * Invokes the optional callback only when enabled is true; a null callback makes it a no-op.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope

class ConditionalCallbackLambda(private val enabled: Boolean, private val onEnabled: (() -> Unit)?) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) { if(enabled) onEnabled?.invoke() }
}
