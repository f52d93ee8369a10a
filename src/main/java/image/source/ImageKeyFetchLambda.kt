/*
 * Suspend lambda of two arguments that ignores its first argument, reads the e field of the
 * request as an s_2 and returns whatever fetcher.a yields for it, which may be a suspension
 * marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package image.source

import X4.i_2
import j5.m_2
import j5.s_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ImageKeyFetchLambda(
    val fetcher: i_2, val request: m_2, completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance bound to the given continuation, so no run shares
        // state with another, then starts it with Unit.
        return (create(p1, p2 as Continuation<*>) as ImageKeyFetchLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ImageKeyFetchLambda(this.fetcher, this.request, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var p: Any?
        result.getOrThrow()
        // A request that is not an s_2 fails here with a cast error.
        val data = (request as s_2).e
        // A null e fails here, so fetcher.a never receives null.
        checkNotNull(data as Any)
        p = fetcher.a(data)
        return p
    }
}
