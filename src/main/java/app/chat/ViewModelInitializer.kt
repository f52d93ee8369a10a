/*
 * Loads the media items by calling loadItems directly in the caller's coroutine instead of
 * launching one.
 */
package app.chat

class ViewModelInitializer(private val viewModel: ChatPageViewModel) {
    suspend fun initialize() {
        viewModel.mediaViewModel.loadItems()
    }
}
