/*
 * Builds a snapshot flow from a reader over the drag state, passes it through
 * FlowOperators.distinct, and suspends while a collector hands each emitted value to block.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.dispatch5

import app.dispatch4.ReaderLambda
import app.drag.DragState
import app.flows.FlowOperators
import app.runtime.RuntimeFlows

suspend fun collectSuspend(state: DragState, block: Function1<Any?, Any?>) {
    return FlowOperators.distinct(RuntimeFlows.snapshotFlow(ReaderLambda(state, 2)))
        .collect(CollectorLambda(0, block))
}
