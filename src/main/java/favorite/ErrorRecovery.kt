/*
 * Error handlers for the favorite screen: two of them publish failure states to the view model,
 * and one cancels the running fetch job.
 */
package favorite

import app.loadstate.ErrorState
import com.ok.intl.R
import kotlinx.coroutines.Job
import ui.state.CategoriesFailed

internal object ErrorRecovery {
    // error recovery variants
    fun recoverCategories(vm: FavoriteViewModel) { vm.uiState.value = CategoriesFailed(null) }
    fun recoverPage(vm: FavoriteViewModel) {
        vm.pageState.value = ErrorState(1, R.string.favorite_load_more_failed)
    }
    fun recoverDefault(fetchingJob: Job) { fetchingJob.cancel() }
}
