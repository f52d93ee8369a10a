package account.profile.edit

import app.AppServices
import app.util5.refresh

class RefreshLoginStateAction {

    suspend fun handle() {
        // This only asks the router to refresh and sends no tracking event.
        AppServices.router.refresh()
    }
}
