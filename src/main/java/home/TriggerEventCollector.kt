/*
 * Turns each paging event into a home refresh request. A ManualArgs event forwards its own args,
 * and other events send TriggerLoadArgs(false). Each emit is launched in viewModelScope, so invoke
 * returns before the emit finishes, and the launched work ends if that scope is cancelled.
 */
package home

import android.util.Log
import androidx.lifecycle.viewModelScope
import jobs.AutoTriggerEvent
import jobs.ManualArgs
import jobs.PagingEvent
import jobs.TriggerLoadArgs
import kotlinx.coroutines.launch

class TriggerEventCollector(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(event: PagingEvent) {
        if (event is AutoTriggerEvent) {
            // An AutoTriggerEvent refreshes only while stage is 1 and is otherwise dropped,
            // whereas unrecognised events fall through to the last branch and always refresh.
            if (viewModel.stage == 1) {
                Log.d("HomeViewModel", "loadTriggerManager->被动触发:${event.javaClass.simpleName}")
                viewModel.viewModelScope.launch {
                    val args = TriggerLoadArgs(false)
                    TriggerLoadLambda(viewModel, args).invoke()
                }
            }
        } else if (event is ManualArgs) {
            Log.d("HomeViewModel", "loadTriggerManager->手动触发:args=${event.args}")
            viewModel.viewModelScope.launch {
                val args = event.args
                TriggerLoadLambda(viewModel, args).invoke()
            }
        } else {
            Log.d("HomeViewModel", "loadTriggerManager->被动触发:${event.javaClass.simpleName}")
            viewModel.viewModelScope.launch {
                val args = TriggerLoadArgs(false)
                TriggerLoadLambda(viewModel, args).invoke()
            }
        }
    }
}
