package account.profile.edit

import app.AppServices
import app.util.StringBuilderHelper

class UploadSuccessAction {
    suspend fun invoke() {
        // Only records the event; no repository call or navigation.
        StringBuilderHelper.trackEvent("acc_prof_pic_upload_success", null, AppServices.settingsStore)
    }
}
