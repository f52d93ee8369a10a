package app.chat.dialog

import app.AppServices
import app.util5.SmartBackSource

class ResetDialogLambda() {
    /**
     * Calls SmartBackSource with no parameters, unlike the confirm path.
     */
    suspend fun invoke() {
        AppServices.resolveResource().SmartBackSource()
    }
}
