/*
 * A suspend block that sends a history_show event in the location category with the history count
 * as a string, so three cities give history_number "3".
 */
package app.location

import app.chat.startup.CitySelectViewModel as CitySelectorViewModel
import app.chat.startup.PageListSelectorState
import kotlinx.coroutines.CoroutineScope

class HistoryShowLambda(
    private val state: PageListSelectorState,
    private val viewModel: CitySelectorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, String>()
        params["history_number"] = state.historyCities.size.toString()
        viewModel.track("location", "history_show", params)
    }
}
