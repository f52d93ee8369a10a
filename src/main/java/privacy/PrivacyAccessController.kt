/*
 * Tracks the privacy consent mode behind the suspending location source interface. startUpdates
 * grants the accepted-consent mode. grantAccess sets the mode on the lazily built loader, persists
 * it, then dispatches a change event. fetchLocation reads the mode back.
 */
package privacy

import android.app.Application
import app.AppServices
import com.dortefen.service.api.privacy.WBPrivacyAccessMode
import app.di.ConstantProvider
import app.privacy.PrivacyModeLoader
import app.events2.EventEmitter
import location.source.PrivacyAccessEvent
import location.source.SuspendLocationSource

class PrivacyAccessController(application: Application) : EventEmitter(), SuspendLocationSource {

    @Suppress("UNCHECKED_CAST")
    private val store = lazy(ConstantProvider(10) as () -> PrivacyModeLoader)

    override suspend fun startUpdates() {
        grantAccess(WBPrivacyAccessMode.MODE_ON_PRIVACY_CONSENT_ACCEPTED)
    }

    suspend fun grantAccess(mode: WBPrivacyAccessMode) {
        store.value.mode = mode
        AppServices.notificationHelper.save(
            "grant_user_privacy",
            mode,
            WBPrivacyAccessMode.serializer()
        )
        // This is sent only after the mode is set and saved.
        dispatch(PrivacyAccessEvent.PRIVACY_ACCESS_STATE_CHANGE, emptyMap())
    }

    override suspend fun fetchLocation(): WBPrivacyAccessMode {
        // A null result from the loader maps to the before-consent mode.
        return store.value.loadMode() ?: WBPrivacyAccessMode.MODE_BEFORE_PRIVACY_CONSENT
    }
}
