/*
 * Calls the two-argument callback with the fixed flag and the state's value as it stands at
 * invocation, not at construction.
 */
package app.actions

import J0.e0_2
import kotlinx.coroutines.CoroutineScope

class StateCallbackLambda(private val callback: (Boolean, String) -> Unit, private val flag: Boolean, private val state: e0_2<String>) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) = callback(flag, state.value)
}
