package account.profile.edit

import app.AppServices
import app.util5.refresh

class RefreshAccountInfoAction {

    /**
     * This only asks the router to refresh and sends no tracking event.
     */
    suspend fun handle() {
        AppServices.router.refresh()
    }
}
