package adapters

/** A task's success handed to [callback] (kind 4: ok/feature/lambda/SwitchLambda kind 9's "onSuccess" log). */
class SuccessListenerAdapter(val callback: (Any?) -> Any?, val kind: Int) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
