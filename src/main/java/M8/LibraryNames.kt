package M8

// Play services Tasks library API under the renamed names the app's files use.

typealias c_2<TResult, TContinuationResult> = com.google.android.gms.tasks.Continuation<TResult, TContinuationResult>
typealias f_2<TResult> = com.google.android.gms.tasks.OnCompleteListener<TResult>
typealias h_2<TResult> = com.google.android.gms.tasks.OnSuccessListener<TResult>
typealias l_2<TResult> = com.google.android.gms.tasks.Task<TResult>
typealias m_2 = com.google.android.gms.tasks.TaskCompletionSource<Any?>

object n_2 {
    @JvmField
    val a: java.util.concurrent.Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
}

/** OnFailureListener with its method renamed o. */
interface g_2 : com.google.android.gms.tasks.OnFailureListener {
    fun o(p1: Exception)
    override fun onFailure(e: Exception) = o(e)
}

/** A finished task as its continuation reads it (the fields' meanings are in app/dispatch8/LibraryNames.kt). */
typealias u_2<TResult> = com.google.android.gms.tasks.Task<TResult>

/** The task's failure, rethrown unchecked by a continuation. */
fun j(cause: Throwable): RuntimeException = com.google.android.gms.tasks.RuntimeExecutionException(cause)

/** TaskCompletionSource.setResult(result) */
fun com.google.android.gms.tasks.TaskCompletionSource<Any?>.b(result: Any?) = setResult(result)
/** TaskCompletionSource.setException(e) */
fun com.google.android.gms.tasks.TaskCompletionSource<Any?>.a(e: Exception) = setException(e)
