package taskutil

// Play services Tasks library API (com.google.android.gms.tasks.Tasks) under the renamed names the app's files use.

object TaskFactory {
    @JvmStatic fun <T> forResult(result: T): com.google.android.gms.tasks.Task<T> = com.google.android.gms.tasks.Tasks.forResult(result)
}

object TaskResults {
    @JvmStatic fun <T> forValue(result: T): com.google.android.gms.tasks.Task<T> = com.google.android.gms.tasks.Tasks.forResult(result)
}

object TaskUtils {
    @JvmStatic fun <T> forResult(result: T): com.google.android.gms.tasks.Task<T> = com.google.android.gms.tasks.Tasks.forResult(result)
}
