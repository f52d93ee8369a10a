/*
 * Wraps a main-thread coroutine scope whose context also holds an ExceptionHandlerElement built
 * from this object, which carries the handler (ExceptionLogger by default). Launched blocks run
 * through RunSuspendBlockCoroutine, and cancelling job, as UnityRNRootView.destroyInstance does,
 * stops all of them.
 */
package bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ReactCoroutineScope constructor(val exceptionHandler: (CoroutineContext, Throwable) -> Unit) {

    constructor() : this(ExceptionLogger)


    /**
     * With a SupervisorJob, a failing child does not cancel its siblings or the scope.
     */
    val job = SupervisorJob()
    val scope = CoroutineScope(
        Dispatchers.Main + job + ExceptionHandlerElement(this@ReactCoroutineScope)
    )

    companion object {
        /** [launch] as the Java files call it (its defaults mask last): [block] is a compiled suspend block. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun launch(scope: ReactCoroutineScope, context: CoroutineContext, block: Function1<*, *>, mask: Int) =
            scope.launch(context, block as suspend () -> Unit)
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend () -> Unit
    ) {
        scope.launch(context) {
            RunSuspendBlockCoroutine(block).invoke(this)
        }
    }
}
