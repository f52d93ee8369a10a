package flows

// kotlinx.coroutines.flow library API under the names the app's files use.

typealias MutableState = kotlinx.coroutines.flow.MutableStateFlow<Any?>

object StateFlows {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> create(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}

/** The collector of kotlinx.coroutines.flow.withIndex: each value goes on as IndexedValue(index, value), counting in [counter]. */
class IndexingCollector(private val counter: kotlin.jvm.internal.Ref.IntRef, private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val index = counter.element++
        if (index < 0) throw ArithmeticException("Index overflow has happened")
        downstream.emit(IndexedValue(index, value))
    }
}
