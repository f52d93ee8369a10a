@file:Suppress("unused", "UNCHECKED_CAST")

package Pk

// These are kotlinx.coroutines.flow's API under the names the app's files use.

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

typealias i_2<T> = kotlinx.coroutines.flow.Flow<T>
typealias j<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias n0_2<T> = kotlinx.coroutines.flow.StateFlow<T>

object d0_2 {
    @JvmStatic fun <T> c(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
    @JvmStatic fun <T> i(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
    /** Flow.first() */
    @JvmStatic suspend fun <T> k(flow: Flow<T>): T = flow.first()
}

/** The flow built by Flow.catch(action) (catch is inline; R8 kept its flow class under this name). */
fun <T> z_2(flow: Flow<T>, action: Function3<*, *, *, *>): Flow<T> =
    flow.catch(action as suspend FlowCollector<T>.(Throwable) -> Unit)

/** MutableStateFlow.value = value */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.l(value: T) { this.value = value }
/** StateFlowImpl.updateState(expected, value) with no expected state: value = value */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.m(expected: Any?, value: T) { this.value = value }

/** kotlinx's internal ReadonlyStateFlow (asStateFlow's read-only view), its delegate under the renamed field X. */
class ReadonlyStateFlow<T>(@JvmField val X: kotlinx.coroutines.flow.StateFlow<T>) : kotlinx.coroutines.flow.StateFlow<T> by X

/** The block of kotlinx's internal scopedFlow/flowScope: runs in a child scope with the downstream collector. */
typealias r_2 = suspend kotlinx.coroutines.CoroutineScope.(FlowCollector<Any?>) -> Unit
