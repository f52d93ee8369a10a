/*
 * When isTip is set, sets isFalseState to true and isTrueState to false; otherwise it changes
 * nothing.
 */
package app.flow3

import runtime.MutableState

import app.notify.CoroutineScope

internal class FlagSetterCoroutine(
    private val isTip: Boolean,
    private val isFalseState: MutableState<Boolean>,
    private val isTrueState: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isTip) {
            isFalseState.value = true
            isTrueState.value = false
        }
    }
}
