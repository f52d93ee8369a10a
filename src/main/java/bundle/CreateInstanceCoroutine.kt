/*
 * Builds and starts the React instance for a root view: it registers the view's transaction
 * callback, loads an instance and source from the view's context and options, stores the instance
 * on the view and starts it. It then reports success or error to the options' bundle load listener
 * and rethrows cancellation so the coroutine still stops.
 */
package bundle

import app.dispatch8.ScreenTransactionListeners
import app.isolate.CallbackLambda
import app.state.UiStateError
import app.state.UiStateSuccess
import kotlin.coroutines.cancellation.CancellationException

class CreateInstanceCoroutine(private val target: UnityRNRootView) {

    suspend operator fun invoke() {
        val result = runCatching {
            ScreenTransactionListeners.list.add(target::onScreenTransactionChanged)

            val (instance, source) = CallbackLambda.load(
                target.context, target.options
            )
            target.reactInstance = instance
            instance.startApp(
                target.options, source, target
            )
        }
        // Any exception other than cancellation from registering, loading or starting is reported.
        // Its message may be null.
        result.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            target.options.bundleLoadListener?.a?.value = UiStateError(it.message)
        }
        result.onSuccess {
            // The value returned by startApp becomes the view's screen transaction state.
            target.screenTransactionState = it
            target.options.bundleLoadListener?.a?.setValue(UiStateSuccess(null))
        }
    }
}
