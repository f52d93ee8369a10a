package flow

// kotlinx.coroutines.flow library API under the names the app's files use.

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

object StateFlowFactory {
    /** MutableStateFlow(value). */
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** The read-only view of a MutableStateFlow (asStateFlow; the library's ReadonlyStateFlow class is internal). */
fun <T> ReadOnlyStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
