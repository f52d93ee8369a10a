package access

// Guava failureaccess API (com.google.common.util.concurrent.internal) under the renamed names the app's files use.

/** Guava's InternalFutureFailureAccess with its fast-path failure read public, as InternalFutures.tryInternalFastPathGetFailure gives it. */
abstract class FastFailureSource : com.google.common.util.concurrent.internal.InternalFutureFailureAccess() {
    public abstract override fun tryInternalFastPathGetFailure(): Throwable?
}
