/*
 * Adapts a ReactCoroutineScope into a coroutine context element that forwards every uncaught
 * coroutine exception, with its context, to the scope's exception handler function.
 */
package bundle;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ReactCoroutineScope handler;

    public ExceptionHandlerElement(ReactCoroutineScope reactScope) {
        // Registering under this key is what lets coroutine code find the element in a context.
        super(CoroutineExceptionHandler.Key);
        this.handler = reactScope;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        this.handler.getExceptionHandler().invoke(coroutineContext, exception);
    }
}
