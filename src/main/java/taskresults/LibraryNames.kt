package taskresults

// Play services Tasks library API (com.google.android.gms.tasks.Tasks) under the renamed names the app's files use.

object TaskResults {
    @JvmStatic fun <T> forResult(result: T): com.google.android.gms.tasks.Task<T> = com.google.android.gms.tasks.Tasks.forResult(result)
}
