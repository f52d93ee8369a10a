/*
 * Builds the failure callbacks for city list requests.
 */
package app.chat.startup

import app.AppServices
import app.chat.ui.ComposeUtils

internal object LoadErrorLambda {
    /**
     * The status code is ignored. With message "timeout" and no throwable, the text is "loadData
     * fail, the message is : timeout, throwable: null".
     */
    fun loadFailure(viewModel: CitySelectViewModel): (String, Throwable?, Int?) -> Unit =
        { message, throwable, _ ->
            viewModel.onLoadError("loadData fail, the message is : $message, throwable: ${throwable?.message}", throwable)
        }


    /**
     * Only logs, with no change to the view model's state.
     */
    fun logFailure(viewModel: CitySelectViewModel): (String, Throwable?, Int?) -> Unit =
        { message, throwable, httpStatusCode ->
            ComposeUtils.logError(AppServices.cityNavigator, viewModel.tag, "message: $message, throwable: $throwable, httpStatusCode: $httpStatusCode", null, 12)
        }
}
