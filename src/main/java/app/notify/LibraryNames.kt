/*
 * Aliases kotlinx.coroutines types and wraps its builders, delay, scope factory and dispatchers in
 * objects with static members, so code can reach them through plain static calls. Several names
 * share one library value: three Job aliases, two scope factories and four fields set to
 * Dispatchers.Default. The launch and async wrappers take a nullable context, swap null for
 * EmptyCoroutineContext, and accept a trailing mask that they do not read. At the end, two
 * NotificationCompat.Action.Builder properties route writes to addRemoteInput and
 * setAllowGeneratedReplies.
 */
package app.notify
// kotlinx.coroutines API under the names the app's files use.

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async as kxAsync
import kotlinx.coroutines.delay as kxDelay
import kotlinx.coroutines.isActive as kxIsActive
import kotlinx.coroutines.launch as kxLaunch

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
/**
 * UploadJob and JobHandle are Job itself, so values pass between the three names without
 * conversion.
 */
typealias UploadJob = kotlinx.coroutines.Job
typealias JobHandle = kotlinx.coroutines.Job
typealias Deferred<T> = kotlinx.coroutines.Deferred<T>
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
/** The action-log event, as the city selector's trackers import it (not a coroutines name). */
typealias AnalyticsEvent = app.analytics.AnalyticsEvent

/** `Job.Key`, the Job context key (`context[JobKey.instance]`). */
object JobKey {
    /**
     * Job.Key is the Job companion, so context[JobKey.instance] gives the context's Job, or null
     * when it has none.
     */
    @JvmField val instance: CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job.Key
}

/**
 * Defaults come from nulls, not from the mask: launch(scope, null, null, block, 6) runs in the
 * scope's own context with CoroutineStart.DEFAULT, exactly as it would with mask 0.
 */
object CoroutineBuilders {
    /** launch; the last Int is the `$default` mask (nulls stand for defaulted context/start). */
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        dispatcher: CoroutineContext? = null,
        start: kotlinx.coroutines.CoroutineStart? = null,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int = 0,
    ): kotlinx.coroutines.Job =
        scope.kxLaunch(dispatcher ?: EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)

    /**
     * Forwards every argument to launch unchanged.
     */
    @JvmStatic
    fun launchJob(
        scope: kotlinx.coroutines.CoroutineScope,
        dispatcher: CoroutineContext? = null,
        start: kotlinx.coroutines.CoroutineStart? = null,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int = 0,
    ): kotlinx.coroutines.Job = launch(scope, dispatcher, start, block, mask)

    /**
     * There is no start parameter here, so every async call begins with CoroutineStart.DEFAULT.
     */
    @JvmStatic
    fun <T> async(
        scope: kotlinx.coroutines.CoroutineScope,
        dispatcher: CoroutineContext? = null,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> T,
        mask: Int = 0,
    ): kotlinx.coroutines.Deferred<T> =
        scope.kxAsync(dispatcher ?: EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, block)

    /** `Job()` */
    @JvmStatic
    fun newJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job()

    /** `Executor.asCoroutineDispatcher()` */
    @JvmStatic
    fun fromExecutor(executor: java.util.concurrent.Executor): kotlinx.coroutines.CoroutineDispatcher =
        executor.asCoroutineDispatcher()
}

object ScopeFactory {
    /** `CoroutineScope(context)` */
    @JvmStatic
    fun create(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /**
     * Identical to create: CoroutineScope(context) adds a Job when the context has none.
     */
    @JvmStatic
    fun createScope(context: CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** `CoroutineScope.isActive` */
    @JvmStatic
    fun isActive(scope: kotlinx.coroutines.CoroutineScope): Boolean = scope.kxIsActive
}

object CoroutineDelay {
    @JvmStatic
    suspend fun delay(timeMillis: Long) = kxDelay(timeMillis)
}

/**
 * Default, DEFAULT, defaultScheduler and shared are the same dispatcher, so work sent through any
 * of them competes for one thread pool.
 */
object AppDispatchers {
    @JvmField val Default: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
    @JvmField val DEFAULT: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
    @JvmField val defaultScheduler: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
    @JvmField val shared: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
    @JvmField val IO: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    @JvmField val Main: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}

/** `kotlinx.coroutines.delay` */
suspend fun delay(timeMillis: Long) = kxDelay(timeMillis)

/** `kotlinx.coroutines.launch` */
fun kotlinx.coroutines.CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: kotlinx.coroutines.CoroutineStart = kotlinx.coroutines.CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
): kotlinx.coroutines.Job = kxLaunch(context, start, block)

/** `NotificationCompat.Action.Builder`'s remote inputs as the hub fills them: each one added goes to `addRemoteInput`. */
var androidx.core.app.NotificationCompat.Action.Builder.remoteInputs: java.util.ArrayList<androidx.core.app.RemoteInput>
    get() = object : java.util.ArrayList<androidx.core.app.RemoteInput>() {
        // add passes each input straight to addRemoteInput and keeps nothing, so the list read
        // back is always empty, and each get builds a fresh one.
        override fun add(element: androidx.core.app.RemoteInput): Boolean { addRemoteInput(element); return true }
    }
    set(value) { value.forEach { addRemoteInput(it) } }

/** `NotificationCompat.Action.Builder.setAllowGeneratedReplies`. */
var androidx.core.app.NotificationCompat.Action.Builder.allowGeneratedReplies: Boolean
    get() = build().allowGeneratedReplies
    set(value) { setAllowGeneratedReplies(value) }
