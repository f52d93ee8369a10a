/*
 * Opens the country picker dialog route, and SwitchLambda, built around this view model, receives
 * the picked result.
 */
package app.mine.net

import app.AppServices
import app.chat.SwitchLambda
import app.util5.ReactUtils
import kotlinx.coroutines.CoroutineScope

internal class CountryPickerLambda(
    private val viewModel: MineViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReactUtils.openRoute(
            AppServices.resourceProvider,
            "dialog/core/country",
            resultCallback = SwitchLambda(viewModel)
        )
    }
}
