package wifi

import feature.Feature
import services.AppServices

/**
 * Whether the "upload over mobile data?" alert of the RN photo upload view is shown (written from its
 * caller, which stores the time it shows the alert under "upload_wifi_alert" in the RN settings):
 * once a day, so a user who answered today is not asked again until tomorrow.
 */
object WifiAlertPolicy {
    fun shouldShow(): Boolean {
        val shown = AppServices.userSettings.get(Feature.FEATURE_RN, null).get("upload_wifi_alert")?.toLongOrNull() ?: return true
        return System.currentTimeMillis() - shown >= 24 * 60 * 60 * 1000L
    }
}
