/*
 * Relays HomeEvent values from suspending emit calls to eventFlow collectors; events emitted with
 * no collector are lost, since nothing is replayed.
 */
package app.connect

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventEmitterViewModel : ViewModel() {
    private val events = MutableSharedFlow<HomeEvent>()
    val eventFlow = events.asSharedFlow()

    suspend fun emit(event: HomeEvent) {
        events.emit(event)
    }
}
