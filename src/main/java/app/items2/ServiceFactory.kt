/*
 * Builds a new service for an integer factory id on each invoke, with no caching here, and passes
 * the application to each one. Id 0 builds an analytics tracker whose host callback shares one
 * running device info fetch through DeviceInfoCollector's cached Deferred.
 */
package app.items2

import analytics2.AnalyticsTracker
import app.deviceinfo.DeviceInfoCollector
import app.deviceinfo.DeviceInfoLambda
import app.version.VersionProvider
import app.login.WBLoginManager
import app.di.StoreProvider
import app.chat.im.ImManager
import app.locale2.WBLocaleManager
import app.jsonstore.JsonFileStore
import app.storage.StringFileStore
import com.ok.intl.WubaApplication
import deviceid.DeviceIdRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import location.LocationService
import privacy.PrivacyAccessController
import report.ReportParams
import settings.SettingsProvider

/**
 * Creates the application's services, one per factory id.
 */
class ServiceFactory(private val application: WubaApplication, private val factoryId: Int) : () -> Any {

    override fun invoke(): Any {
        // Any id outside 0 to 10, negative ones included, falls to the else branch and gets a
        // StringFileStore.
        return when (factoryId) {
            0 -> AnalyticsTracker(application) { host ->
                // Reuse a device info fetch that is still running, otherwise start a new one
                if (DeviceInfoCollector.cachedInfo?.isActive == true) {
                    // isActive turns false once the Deferred completes or is cancelled, so a
                    // finished fetch is never reused and the next call starts a new one.
                    DeviceInfoCollector.cachedInfo!!.await()
                } else {
                    // The new Deferred goes into cachedInfo before the await, so callers that
                    // arrive while it runs await the same fetch.
                    @Suppress("UNCHECKED_CAST")
                    (DeviceInfoCollector.scope.async(block = DeviceInfoLambda(application, host)) as Deferred<ReportParams>)
                        .also { DeviceInfoCollector.cachedInfo = it }.await()
                }
            }
            1 -> VersionProvider()
            2 -> DeviceIdRepository(application)
            3 -> LocationService(application)
            4 -> WBLoginManager(application)
            5 -> StoreProvider(application)
            6 -> PrivacyAccessController(application)
            7 -> SettingsProvider(application)
            8 -> ImManager(application)
            9 -> WBLocaleManager(application)
            10 -> JsonFileStore(application)
            else -> StringFileStore(application)
        }
    }
}
