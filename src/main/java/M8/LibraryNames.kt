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

/** TaskCompletionSource.setResult(result) */
fun com.google.android.gms.tasks.TaskCompletionSource<Any?>.b(result: Any?) = setResult(result)
/** TaskCompletionSource.setException(e) */
fun com.google.android.gms.tasks.TaskCompletionSource<Any?>.a(e: Exception) = setException(e)
