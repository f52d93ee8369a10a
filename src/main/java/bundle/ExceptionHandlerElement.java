package bundle;

import Mk.CoroutineErrorHandler;
import Mk.CoroutineErrorHandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements CoroutineErrorHandler {
    public final ReactCoroutineScope handler;

    public ExceptionHandlerElement(ReactCoroutineScope reactScope) {
        // Registers under CoroutineErrorHandlerKey, so a context lookup by that key finds this
        // element.
        super(CoroutineErrorHandlerKey.INSTANCE);
        this.handler = reactScope;
    }

    @Override // Mk.CoroutineErrorHandler
    public final void handleError(CoroutineContext coroutineContext, Throwable exception) {
        // Reads the scope's exceptionHandler on each call, so it uses whatever handler the scope
        // holds at the time of the error.
        this.handler.exceptionHandler.invoke(coroutineContext, exception);
    }
}
