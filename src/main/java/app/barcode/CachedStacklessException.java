/*
 * Shared singleton stackless exception, its stack trace set to an empty array.
 */
package app.barcode;

/**
 * 缓存的无堆栈异常
 */
public final class CachedStacklessException extends StacklessException {

	public static final CachedStacklessException INSTANCE = new CachedStacklessException();

	static {
		INSTANCE.setStackTrace(NO_STACK_TRACE);
	}

}
