/*
 * Gives kotlinx.coroutines' Job and CoroutineDispatcher app names, and a static launch that passes
 * scope, context, start, block and the defaults mask unchanged to Mk.K_2.p, returning its Job.
 */
package app.coroutines
// Library API (kotlinx.coroutines) under the names the app's files use.

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

typealias JobHandle = kotlinx.coroutines.Job
typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher

object CoroutineBuilders {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = Mk.K_2.p(scope, context, start, block, defaults)
}
