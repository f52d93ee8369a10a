package tasks

// Play services Tasks library API (com.google.android.gms.tasks) under the renamed names the app's files use.

typealias Task = com.google.android.gms.tasks.Task<Any?>
typealias PendingTask = com.google.android.gms.tasks.Task<Any?>
typealias SuccessContinuation = com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>
typealias TaskSuccessContinuation = com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>
typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any?>
typealias CancelListener = com.google.android.gms.tasks.OnCanceledListener
typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>
typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>
typealias ResultSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

/** Starts [session] with [context] in the effect's scope (ok/feature/lambda/SwitchLambda kind 1). */
@Suppress("UNUSED_PARAMETER")
fun EffectStartTask(session: session.EffectSession, context: android.content.Context, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    session.start(context)
}
