package app.ui2

import app.AppServices

private suspend fun dataLoadingTask() {
    // Private and suspending, so it is called only from a coroutine in this file.
    AppServices.resourceProvider.submit()
}
