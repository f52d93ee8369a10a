package app.chat.dialog

import app.AppServices

class ResetDialogLambda() {
    /**
     * Calls SmartBackSource with no parameters, unlike the confirm path.
     */
    suspend fun invoke() {
        AppServices.resolveResource().submit()
    }
}
