package y6

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

// React Native's package types under the renamed names that bundle/UnityReactPackage.kt and
// bundle/RootViewOptions.kt use.

/** ReactPackage. */
typealias p_2 = com.facebook.react.ReactPackage

/** BaseReactPackage, its members under their renamed names: a = createViewManager, d = createNativeModule, e = getReactModuleInfoProvider. */
abstract class o_2 : BaseReactPackage() {
    abstract fun a(reactContext: ReactApplicationContext, viewManagerName: String): ViewManager<*, *>?

    abstract fun d(reactContext: ReactApplicationContext, moduleName: String?): NativeModule?

    abstract fun e(): ReactModuleInfoProvider

    final override fun createViewManager(reactContext: ReactApplicationContext, viewManagerName: String): ViewManager<*, *>? =
        a(reactContext, viewManagerName)

    final override fun createNativeModule(reactContext: ReactApplicationContext, name: String?): NativeModule? = d(reactContext, name)

    final override fun getReactModuleInfoProvider(): ReactModuleInfoProvider = e()
}
