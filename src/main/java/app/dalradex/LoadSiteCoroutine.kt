/*
 * Runs the view model's site load with true, for the screen's launch effect.
 */
package app.dalradex

class LoadSiteCoroutine(
    private val viewModel: CityViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.loadSites(true)
    }
}
