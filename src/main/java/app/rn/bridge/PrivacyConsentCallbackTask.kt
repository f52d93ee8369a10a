/*
 * Reads the privacy access mode from the event bus and tells the JS callback whether consent was
 * accepted.
 */
package app.rn.bridge

import app.AppServices
import com.facebook.react.bridge.Callback
import com.dortefen.service.api.privacy.WBPrivacyAccessMode

class PrivacyConsentCallbackTask(
    private val callback: Callback
) {
    suspend fun run() {
        val privacyMode = AppServices.eventBus.fetchLocation()
        // Only the accepted-consent mode counts as consent, and every other mode becomes 0.
        val consentGiven = privacyMode == WBPrivacyAccessMode.MODE_ON_PRIVACY_CONSENT_ACCEPTED
        // The JS side expects 1 or 0 rather than a boolean
        callback.invoke(if (consentGiven) 1 else 0)
    }
}
