package failures

// Stream's call errors (io.getstream.result.Error; stand-in in stubs/) under the names the app's files use.

typealias Failure = io.getstream.result.Error
typealias NetworkFailure = io.getstream.result.Error.NetworkError

/** Logs a failed Play services task (kind 23: ok/feature/lambda/SwitchLambda kind 9's request-updates call). */
class FailureLogger(val kind: Int) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        android.util.Log.i("WBLocationImpl", "requestLocationUpdates failed: ${e.message}")
    }
}
