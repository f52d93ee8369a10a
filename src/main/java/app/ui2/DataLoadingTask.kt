package app.ui2

import app.AppServices
import app.util5.ReactUtils

private suspend fun dataLoadingTask() {
    // Private and suspending, so it is called only from a coroutine in this file.
    ReactUtils.dispatch(AppServices.resourceProvider)
}
