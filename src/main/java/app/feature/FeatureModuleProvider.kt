package app.feature

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

/**
 * The feature packages CarrierViewModel and CarrierTestViewModel put before the carrier package
 * (kinds 7, 8, 9). The modules they would register (WBCitySelectorModule, ImagePickerViewModule,
 * WBRNPhotoUploadViewManager) are still left out, so each kind registers none yet.
 */
class FeatureModuleProvider(val kind: Int) : BaseReactPackage() {
    override fun createNativeModule(reactContext: ReactApplicationContext, name: String): NativeModule? = null

    override fun getReactModuleInfoProvider() = object : ReactModuleInfoProvider {
        override fun getReactModuleInfos() = emptyMap<String, ReactModuleInfo>()
    }
}
