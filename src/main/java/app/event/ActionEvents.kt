package app.event

import kotlinx.coroutines.flow.FlowCollector

/** Which of a prompt's three actions was taken (PrefCollector kind 2 runs the matching handler). */
sealed class ActionEvent

object PrimaryAction : ActionEvent()
object SecondaryAction : ActionEvent()
object TertiaryAction : ActionEvent()

/** The handler of one action. */
typealias ActionHandler = () -> Unit

/** Hands each value to [callback] ([kind] 1: the gallery pager's page moves, PrefCollector kind 6). */
class CallbackCollector(private val kind: Int, private val callback: (Any?) -> Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback(value)
    }
}
