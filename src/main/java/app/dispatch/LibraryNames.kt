package app.dispatch
// Library API (Play services tasks) under the names the app's files use.

typealias OnCanceledListener = com.google.android.gms.tasks.OnCanceledListener
typealias OnFailureListener = com.google.android.gms.tasks.OnFailureListener
typealias ResultSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

/** The future DispatchTask kind 0 settles with a callable's outcome: androidx's resolvable future with its setters public. */
class ResultFuture : androidx.concurrent.futures.AbstractResolvableFuture<Any?>() {
    fun setResult(value: Any?): Boolean = set(value)
    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}
