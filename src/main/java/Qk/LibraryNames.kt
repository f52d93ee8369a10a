@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Qk

import kotlinx.coroutines.flow.internal.combineInternal

// These are kotlinx.coroutines.flow's internal API under the names the app's files use.

/** kotlinx.coroutines.flow.internal.AbortFlowException(owner) (internal class), returned as its public superclass. */
fun a_2(owner: Any): java.util.concurrent.CancellationException =
    kotlinx.coroutines.flow.internal.AbortFlowException(owner)

/** kotlinx.coroutines.flow.internal.SafeCollector(collector, context) (flow { }'s collector, internal), behind a public face. */
class B_2(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, context: kotlin.coroutines.CoroutineContext) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    private val safe = kotlinx.coroutines.flow.internal.SafeCollector(collector, context)
    override suspend fun emit(value: Any?) = safe.emit(value)
    fun releaseIntercepted() = safe.releaseIntercepted()
}

/** flowScope's block: the scoped-flow block run on the new scope with the downstream collector (the continuation slot is unused). */
fun x_2(block: Pk.r_2, collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<*>?):
    suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { block(this, collector) }

/** kotlinx.coroutines.internal.ScopeCoroutine(context, uCont) (internal), the scope coroutineScope/flowScope run in. */
fun w_2(uCont: kotlin.coroutines.Continuation<Unit>, context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope =
    kotlinx.coroutines.internal.ScopeCoroutine(context, uCont)

object c_2 {
    /** kotlinx.coroutines.flow.internal.combineInternal (combine's body): collector receives transform's output for each combined array. */
    @Suppress("UNCHECKED_CAST")
    suspend fun a(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
        arrayFactory: () -> Array<Any?>?,
        transform: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Array<Any?>) -> Unit,
        flows: Array<kotlinx.coroutines.flow.Flow<*>>,
    ) = collector.combineInternal(flows as Array<kotlinx.coroutines.flow.Flow<Any?>>, arrayFactory, transform)
}
