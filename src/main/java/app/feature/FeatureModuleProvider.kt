/*
 * A React Native package whose kind picks what it adds: kind 7 a city selector module, kind 8 a
 * photo picker module, kind 9 a photo upload view manager. Any other kind adds nothing. The names
 * reported by getReactModuleInfos must match the names createNativeModule accepts, or a module is
 * listed but cannot be built.
 */
package app.feature

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import com.ok.rn.carrier.cityselect.WBCitySelectorModule
import com.ok.rn.carrier.upload.viewmanager.ImagePickerViewModule
import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager

/**
 * The feature packages CarrierViewModel and CarrierTestViewModel put before the carrier package
 * (kinds 7, 8, 9). Kind 7 registers WBCitySelectorModule (WBRNLocationManager), kind 9 the photo
 * upload view (WBRNPhotoUploadViewManager, view "WBRNPhotoUploadView"), kind 8 the photo picker
 * ImagePickerViewModule (WBRNPhotoPickerManager).
 */
class FeatureModuleProvider(val kind: Int) : BaseReactPackage() {
    /**
     * Matching needs both the kind and the name, so a name outside this instance's kind gets null.
     * For example, kind 9 asked for PICKER returns null, since kind 9 only adds a view.
     */
    override fun createNativeModule(reactContext: ReactApplicationContext, name: String): NativeModule? = when {
        kind == 7 && name == WBCitySelectorModule.MODULE_NAME -> WBCitySelectorModule(reactContext)
        // Unlike the city selector, the picker module is built without the reactContext.
        kind == 8 && name == PICKER -> ImagePickerViewModule()
        else -> null
    }

    /**
     * Only kind 9 supplies a view manager, and kinds 7 and 8 return an empty list.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        if (kind == 9) listOf(WBRNPhotoUploadViewManager()) else emptyList()

    override fun getReactModuleInfoProvider() = object : ReactModuleInfoProvider {
        // Each entry sets all five flags false. The module is therefore not eagerly initialised,
        // not a C++ or turbo module, and does not override another module of the same name.
        override fun getReactModuleInfos(): Map<String, ReactModuleInfo> = when (kind) {
            7 -> mapOf(
                WBCitySelectorModule.MODULE_NAME to ReactModuleInfo(
                    WBCitySelectorModule.MODULE_NAME, WBCitySelectorModule::class.java.name, false, false, false, false, false
                )
            )
            8 -> mapOf(PICKER to ReactModuleInfo(PICKER, ImagePickerViewModule::class.java.name, false, false, false, false, false))
            else -> emptyMap()
        }
    }

    /**
     * Holds the picker name in one place, so the info map and createNativeModule use the same key.
     */
    private companion object {
        /** ImagePickerViewModule's JS name. */
        const val PICKER = "WBRNPhotoPickerManager"
    }
}
