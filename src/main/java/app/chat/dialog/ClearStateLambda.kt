package app.chat.dialog

import app.AppServices
import app.util5.SmartBackSource

class ClearStateLambda() {
    /**
     * Same call as ResetDialogLambda: SmartBackSource with no parameters.
     */
    suspend fun invoke() {
        AppServices.resolveResource().SmartBackSource()
    }
}
