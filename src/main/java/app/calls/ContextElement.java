/*
 * Coroutine context element that holds a ContextStore whose values map is a new LinkedHashMap,
 * which keeps insertion order. Every instance reports the one shared KEY, so adding a second
 * element to a context replaces the first. The methods minusKey, get and plus delegate to Kotlin's
 * default Element implementations. The fold method applies the operation to this element alone.
 */
package app.calls;

import store.ContextStore;

import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine context element carrying a {@link ContextStore} backed by a linked map.
 */
public final class ContextElement implements CoroutineContext.Element {
	public static final ContextKey KEY = new ContextKey();

	public final ContextStore store;

	public ContextElement() {
		// Each element builds its own map, so instances never share entries.
		LinkedHashMap map = new LinkedHashMap<>();
		ContextStore contextStore = new ContextStore();
		contextStore.values = map;
		this.store = contextStore;
	}

	@Override
	public final CoroutineContext minusKey(CoroutineContext.Key key) {
		return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
	}

	@Override
	public final CoroutineContext.Key getKey() {
		return KEY;
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		return operation.invoke(initial, this);
	}

	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key) {
		return CoroutineContext.Element.DefaultImpls.get(this, key);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return CoroutineContext.Element.DefaultImpls.plus(this, context);
	}
}
