/*
 * Starts RegionListLoader for this view model and context in viewModelScope; invoke returns
 * without waiting for loading.
 */
package app.chat.dialog

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ContextActionLambda(
    private val viewModel: CountryViewModel,
    private val siteContext: Context
) {
    suspend fun invoke() {
        viewModel.viewModelScope.launch {
            RegionListLoader(viewModel, siteContext).run()
        }
    }
}
