package app.callbacks
// Library API (androidx.concurrent-futures) under the names the app's files use.

import androidx.concurrent.futures.CallbackToFutureAdapter

object FutureAdapter {
    @JvmStatic
    fun <T> create(resolver: CallbackToFutureAdapter.Resolver<T>): com.google.common.util.concurrent.ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(resolver)
}

/** A grid item's span by index from its index-free span (kind 25), as `LazyGridScope.item` builds it. */
class SpanLambda(val span: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> androidx.compose.foundation.lazy.grid.GridItemSpan, val kind: Int) :
    (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, Int) -> androidx.compose.foundation.lazy.grid.GridItemSpan {
    override fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, index: Int) = scope.span()
}

/** The close action a page's body calls (AppUtil.PageScaffold remembers one per page). */
class CallbackHolder(val onClose: () -> Unit)

/** The first commit's multi-kind callback (app.dispatch9.LambdaDispatcher) as privacy/ComposeSlotLambda builds it (kind 21: the picked avatar URL). */
fun ParamsCallbackLambda(kind: Int, capturedA: Any?, capturedB: Any?) = app.dispatch9.LambdaDispatcher(kind, capturedA, capturedB)

/** Written (defined nowhere in the tree): a job's completion handler; kind 20 closes [target], the client's engine (LogCallback kind 8). */
class ResourceCallback(val target: Any?, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = (target as java.io.Closeable).close()
}
