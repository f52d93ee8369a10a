/*
 * Abstract checked-exception base whose final fillInStackTrace skips the stack walk and returns
 * null, so subclasses construct without capturing frames.
 */
package app.barcode;

/**
 * 无堆栈异常
 */
public abstract class StacklessException extends Exception {

	public static final boolean isTestEnvironment = System.getProperty("surefire.test.class.path") != null;
	public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

	@SuppressWarnings("sync-override")
	@Override
	public final synchronized Throwable fillInStackTrace() {
		return null;
	}
}
