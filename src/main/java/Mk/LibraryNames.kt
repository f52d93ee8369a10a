/*
 * Gives kotlinx.coroutines' scopes, dispatchers, jobs, builders and some internal members short
 * names, with visibility checks suppressed so the internal ones compile. The objects keep no state
 * of their own. Each member forwards to one library call or constant, so any order of calls and
 * any threading rules are the library's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package Mk

// kotlinx.coroutines public API under the renamed names the app's files use.

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.unboxState

typealias G_2 = kotlinx.coroutines.CoroutineScope
typealias A_2 = kotlinx.coroutines.CoroutineDispatcher
typealias l_2<T> = kotlinx.coroutines.CancellableContinuation<T>
typealias O_2 = kotlinx.coroutines.Deferred<*>
typealias i0_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
typealias F_2 = kotlinx.coroutines.CoroutineName
typealias J0_2 = kotlinx.coroutines.Job

object K_2 {
    /** JobSupport's COMPLETING_WAITING_CHILDREN state marker (internal). */
    @JvmField val e: Any = kotlinx.coroutines.COMPLETING_WAITING_CHILDREN

    /** unboxState(state) (internal): the value a completed job's state holds. */
    @JvmStatic fun t(state: Any?): Any? = state.unboxState()

    /**
     * A null context becomes EmptyCoroutineContext and a null start becomes
     * CoroutineStart.DEFAULT. A caller can pass null for either and still get a plain launch in
     * the scope.
     */
    @JvmStatic
    fun p(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /**
     * Uses the scope's own context and the default start, the same as the longer p with both nulls
     * and as CoroutineBuilders.launch.
     */
    @JvmStatic
    fun p(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Suspends the caller until block finishes in the context merged with the caller's, then
     * returns block's result.
     */
    @JvmStatic
    suspend fun <T> u(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    fun a(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)
}

/**
 * CoroutineScope(context) adds a Job when the context has none, so cancelling the scope cancels
 * everything launched in it.
 */
object H_2 {
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

/**
 * X.a reads Dispatchers.Main once, when X is first initialized, while AppDispatchers.Main reads it
 * again on each access.
 */
object X {
    @JvmField
    val a: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}

object AppDispatchers {
    @JvmStatic
    val Main: kotlinx.coroutines.MainCoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main
}

object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

/**
 * A child's failure cancels neither its siblings nor this job. A null parent makes it a root job.
 */
fun K0_2(parent: Job?): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob(parent)

/**
 * GlobalScope has no job, so coroutines launched in it are bound to no lifetime and run until they
 * finish.
 */
object k0_2 {
    @JvmField
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val X: CoroutineScope = kotlinx.coroutines.GlobalScope
}

/**
 * The key for looking up a handler in a context, as context[B_2.X].
 */
object B_2 {
    @JvmField
    val X: kotlinx.coroutines.CoroutineExceptionHandler.Key = kotlinx.coroutines.CoroutineExceptionHandler.Key
}

/** kotlinx.coroutines.CompletedExceptionally (internal); a = its cause. */
typealias v_2 = kotlinx.coroutines.CompletedExceptionally
val v_2.a: Throwable get() = cause

/**
 * The type of the hub app/chat/ui/ComposeUtils.kt's coroutineObject field: the awaited locale (the first
 * commit's ComposeUtils.defaultScope; the build keeps it as localehooks.LocaleHooks.deferred).
 */
typealias s_2 = kotlinx.coroutines.CompletableDeferred<java.util.Locale>
