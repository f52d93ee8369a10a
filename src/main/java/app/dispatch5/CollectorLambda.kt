package app.dispatch5

/** Hands each collected value to [block] (kind 0, app/dispatch5/CollectSuspendLambda); written from its one caller. */
class CollectorLambda(@Suppress("unused") private val kind: Int, private val block: Function1<Any?, Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { block(value) }
}
