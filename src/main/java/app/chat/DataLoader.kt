/*
 * Starts loading photos in the layout holder's viewModelScope and returns without waiting for the
 * load.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DataLoader(private val viewModel: ChatPageViewModel) {
    suspend fun load() {
        val layoutHolder = viewModel.layoutHolder
        layoutHolder.viewModelScope.launch { layoutHolder.loadPhotos() }
    }
}
