package failures

/** Logs a failed Play services task (kind 23: ok/feature/lambda/SwitchLambda kind 9's request-updates call). */
class FailureLogger(val kind: Int) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        android.util.Log.i("WBLocationImpl", "requestLocationUpdates failed: ${e.message}")
    }
}
