package app.runtime

import app.jobs.LambdaSlot

/**
 * Written (defined nowhere in the tree): an engine setup block that runs the [previous] one first, as Ktor's
 * `HttpClientConfig.engine { }` chains them (LogCallback kind 8, kind 2). The kind's own part is in no file.
 */
class ChainedCallback(val kind: Int, val previous: (LambdaSlot) -> Unit) : (LambdaSlot) -> Unit {
    override fun invoke(slot: LambdaSlot) = previous(slot)
}
