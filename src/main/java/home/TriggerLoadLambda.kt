/*
 * Forwards one TriggerLoadArgs into viewModel.refreshRequests through a suspending emit.
 */
package home

import jobs.TriggerLoadArgs

class TriggerLoadLambda(private val viewModel: HomeViewModel, private val triggerArgs: TriggerLoadArgs) {
    suspend operator fun invoke() = viewModel.refreshRequests.emit(triggerArgs)
}
