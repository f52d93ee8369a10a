/*
 * Exposes kotlinx.coroutines builders, the default dispatcher and scope constructors as static
 * members for Java callers, turning a launch default mask into explicit arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package coroutines

// kotlinx.coroutines library API under the names the app's files use.

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias CancellableWaiter = kotlinx.coroutines.CancellableContinuation<Any?>

/** launch with the $default mask: bit 1 = context defaulted, bit 2 = start defaulted. */
object CoroutineBuilders {
    // A set mask bit or a null argument picks EmptyCoroutineContext or CoroutineStart.DEFAULT;
    // with defaults = 3 both passed values are ignored. The block must be a suspend CoroutineScope
    // extension, or the cast throws.
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
}

/** launch with the $default mask: bit 1 = context defaulted, bit 2 = start defaulted. */
object Launcher {
    /**
     * Forwards to CoroutineBuilders.launch, so the same mask rules apply.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        CoroutineBuilders.launch(scope, context, start, block, defaults)
}

object CoroutineRunner {
    /**
     * Blocks the calling thread until the block finishes, then returns its result.
     */
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)
}

object DispatcherHolder {
    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Default
}

object ScopeFactory {
    /**
     * Each call builds a new scope; Scopes.of does the same.
     */
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

object Scopes {
    @JvmStatic
    fun of(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}
