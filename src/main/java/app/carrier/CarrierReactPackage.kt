/*
 * Supplies the React Native host with the carrier page's native modules. createNativeModule builds
 * a module from its JavaScript name and gives this package's common params, bundle id and
 * navigator to WBInitialParams, and the alert callback to WBRNCustomAlert; every other module gets
 * only the context. getReactModuleInfoProvider describes the same ten classes from their
 * @ReactModule annotations, and the package supplies no view managers.
 */
package app.carrier

import nav.params.CommonParams
import app.rn.bridge.Navigator
import bundle.MapHolder
import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.react.uimanager.ViewManager
import com.ok.rn.carrier.modules.OKShare
import com.ok.rn.carrier.modules.WBActionLog
import com.ok.rn.carrier.modules.WBAppRouter
import com.ok.rn.carrier.modules.WBInitialParams
import com.ok.rn.carrier.modules.WBLoginPage
import com.ok.rn.carrier.modules.WBPrivacyAccessModule
import com.ok.rn.carrier.modules.WBRNCustomAlert
import com.ok.rn.carrier.modules.WBUserInfo
import com.ok.rn.carrier.modules.location.WBLocationModule
import com.ok.rn.carrier.modules.record.WBRNBrowseRecordManager

class CarrierReactPackage(
    val commonParams: CommonParams?,
    val bundleId: String?,
    val initialParamsProvider: Navigator?,
    val alertFactory: Function1<*, *>?
) : BaseReactPackage() {

    /**
     * Every name yields null, so this package adds no view managers.
     */
    override fun createViewManager(reactContext: ReactApplicationContext?, viewManagerName: String?): ViewManager<*, *>? = null

    override fun createNativeModule(reactContext: ReactApplicationContext, name: String?): NativeModule? {
        // Any name not listed gives null. The alert callback must be non-null when the alert
        // module is requested, because casting null to a non-null function type throws; its
        // parameter type is not checked until the callback is called.
        return when (name) {
            "WBLocation" -> WBLocationModule(reactContext)
            "WBInitialParams" -> WBInitialParams(reactContext, commonParams, bundleId, initialParamsProvider)
            "WBActionLog" -> WBActionLog(reactContext)
            "WBUserInfo" -> WBUserInfo(reactContext)
            "WBLoginServiceManager" -> WBLoginPage(reactContext)
            "WBAppRouter" -> WBAppRouter(reactContext)
            "WBShare" -> OKShare(reactContext)
            "WBPrivacyAccessModule" -> WBPrivacyAccessModule(reactContext)
            "WBRNBrowseRecordManager" -> WBRNBrowseRecordManager(reactContext)
            "WBRNCustomAlertManager" -> @Suppress("UNCHECKED_CAST") WBRNCustomAlert(reactContext, alertFactory as (CarrierDialogOptions) -> Unit)
            else -> null
        }
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        val moduleClasses = listOf(
            WBInitialParams::class.java,
            WBActionLog::class.java,
            WBLoginPage::class.java,
            OKShare::class.java,
            WBLocationModule::class.java,
            WBUserInfo::class.java,
            WBPrivacyAccessModule::class.java,
            WBAppRouter::class.java,
            WBRNCustomAlert::class.java,
            WBRNBrowseRecordManager::class.java
        )

        // LinkedHashMap keeps the order of moduleClasses; if two classes had the same annotation
        // name, only the later one would remain.
        val result = LinkedHashMap<String, ReactModuleInfo>()
        moduleClasses.forEach { cls ->
            val annotation = cls.getAnnotation(ReactModule::class.java)
            // A class without @ReactModule is skipped, so the map may hold fewer than ten entries.
            if (annotation != null) {
                // Every flag comes from the annotation except the last, which is true only when
                // the class implements TurboModule.
                result[annotation.name] = ReactModuleInfo(
                    annotation.name,
                    cls.name,
                    annotation.canOverrideExistingModule,
                    annotation.needsEagerInit,
                    annotation.hasConstants,
                    annotation.isCxxModule,
                    TurboModule::class.java.isAssignableFrom(cls)
                )
            }
        }
        return MapHolder(result, 2)
    }
}
