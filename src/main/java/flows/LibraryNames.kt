package flows

// kotlinx.coroutines.flow library API under the names the app's files use.

typealias MutableState = kotlinx.coroutines.flow.MutableStateFlow<Any?>

object StateFlows {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> create(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
