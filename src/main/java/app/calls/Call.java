package app.calls;

import kotlin.coroutines.Continuation;

/** Call that can be awaited, enqueued or cancelled. */
public interface Call {
	void cancel();

	/**
	 * Suspending form: may return a suspension marker instead of the result.
	 */
	Object await(Continuation continuation);

	void enqueue(Listener listener);

	void enqueue();
}
