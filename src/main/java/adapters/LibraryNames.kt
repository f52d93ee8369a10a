package adapters

/** A Kotlin callback as the Play services tasks' success listener. */
@Suppress("UNUSED_PARAMETER")
class SuccessListenerAdapter(val callback: (Any?) -> Any?, kind: Int) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
