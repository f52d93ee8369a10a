package app.work.constraints

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** WorkManager's constraint state as trackConstraints (ConstraintsTrackers.kt) combines it: Met, or a tracker's other state. */
object ConstraintsState { object Met }

/**
 * combine's transform in trackConstraints (app/router/TaskDispatcher kind 1): the first tracker state that
 * is not Met, else Met. The arity and continuation slots of the lowered lambda are unused.
 */
class ArrayCombineTransform(arity: Int, continuation: Continuation<*>?, kind: Int) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, states: Array<Any?>) =
        collector.emit(states.firstOrNull { it != ConstraintsState.Met } ?: ConstraintsState.Met)
}

/** combine's array factory (kind 10 of the out hub app/dispatch4/DispatchLambda): a null array the size of the combined flows. */
class CombineArrays(private val flows: Array<*>, kind: Int) : () -> Array<Any?>? {
    override fun invoke(): Array<Any?>? = arrayOfNulls(flows.size)
}
