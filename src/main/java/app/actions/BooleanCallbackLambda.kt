/*
 * Calls the Boolean callback with the flag fixed at construction and ignores the coroutine scope
 * it is given.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope

class BooleanCallbackLambda(private val callback: (Boolean) -> Unit, private val enabled: Boolean) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) = callback(enabled)
}
