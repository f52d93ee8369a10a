package failures

// Stream's call errors (io.getstream.result.Error; stand-in in stubs/) under the names the app's files use.

typealias Failure = io.getstream.result.Error
typealias NetworkFailure = io.getstream.result.Error.NetworkError

/** Kind 23: a failed fused-provider update request is logged (its caller completes the request). */
class FailureLogger(val kind: Int) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        android.util.Log.w("WBLocationImpl", "requestLocationUpdates onFailure", e)
    }
}
