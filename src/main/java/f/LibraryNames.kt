package f

// The activity-result library's callback under the renamed name the app's files use.

/** ActivityResultCallback with its method renamed a. */
interface b_2<O> : androidx.activity.result.ActivityResultCallback<O> {
    fun a(p0: O)
    override fun onActivityResult(result: O) = a(result)
}
