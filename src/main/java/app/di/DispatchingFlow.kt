package app.di

import flows.IndexingCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] through a collector wrapper chosen by [caseIndex].
 */
class DispatchingFlow(
    val upstream: Flow<Any?>,
    val caseIndex: Int,
) : Flow<Any?> {
    /**
     * Cases 2 and above allocate a fresh counter or wrapper per collect call; indices above 2
     * reuse collector case 6, which drops nulls.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        when (caseIndex) {
            0 -> upstream.collect(DispatchingCollector(collector, 0))
            1 -> upstream.collect(DispatchingCollector(collector, 1))
            2 -> upstream.collect(IndexingCollector(Ref.IntRef(), collector))
            else -> upstream.collect(DispatchingCollector(collector, 6))
        }

    /** collect under the name the first commit's TaskDispatcher and ShiftedFlow call. */
    suspend fun b(collector: FlowCollector<Any?>) = collect(collector)
}
