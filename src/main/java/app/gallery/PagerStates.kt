package app.gallery

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Reads the gallery pager's state for snapshotFlow ([kind] 1: the current page). */
class PagerStateReader(private val pagerState: PagerState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = pagerState.currentPage
}

/** The gallery pager's page values as they come ([kind] 0: all of them). */
class PageFlowFilter(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}
