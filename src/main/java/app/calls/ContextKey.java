/*
 * Key type that identifies ContextElement in a coroutine context; it holds no state.
 */
package app.calls;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
	public ContextKey() {}
}
