/*
 * Supplies native modules to React Native. d creates a module instance from its name, e describes
 * the module classes from their ReactModule annotations, and a provides no view managers. The
 * loading bar and native dialog modules get their handlers from modulesHandlerBean, and FinishPage
 * gets backToNative.
 */
package bundle

import app.bundle.BackToNative
import app.bundle.ModulesHandlerBean
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.react.uimanager.ViewManager
import com.zenbevio.rn.modules.AppType
import com.zenbevio.rn.modules.FinishPage
import com.zenbevio.rn.modules.LoadingBarModules
import com.zenbevio.rn.modules.WBNativeDialogModules
import L6.a_2
import y6.o_2
import y6.p_2

/**
 *  Registers the app's native modules with React Native.
 */
class UnityReactPackage(
    private val modulesHandlerBean: ModulesHandlerBean,
    private val backToNative: BackToNative
) : o_2(), p_2 {
    override fun a(
        reactContext: ReactApplicationContext,
        viewManagerName: String
    ): ViewManager<*, *>? {
        // No view manager is provided, whatever name is asked for.
        return null
    }

    override fun d(
        reactContext: ReactApplicationContext,
        moduleName: String?
    ): NativeModule? {
        // Any other name, or a null name, yields no module.
        return when (moduleName) {
            "AppType" -> AppType(reactContext)
            "WBLoadingBar" -> LoadingBarModules(
                reactContext, modulesHandlerBean.loadingBar
            )

            "NativeDialog" -> WBNativeDialogModules(
                reactContext, modulesHandlerBean.nativeDialog
            )

            "FinishPage" -> FinishPage(reactContext, backToNative)
            else -> null
        }
    }

    /**
     *  Describes the native modules so they can be created on demand.
     */
    override fun e(): a_2 {
        val nativeModules: List<Class<*>> = listOf(
            AppType::class.java,
            FinishPage::class.java,
            LoadingBarModules::class.java,
            WBNativeDialogModules::class.java,
        )

        // A LinkedHashMap keeps the order of the list, and a later class with the same annotation
        // name replaces the earlier entry.
        val reactModuleInfoMap: MutableMap<String, ReactModuleInfo> = LinkedHashMap()
        for (nativeModule in nativeModules) {
            val reactModule = nativeModule.getAnnotation(ReactModule::class.java)
            // Classes without a ReactModule annotation are skipped and get no description.
            if (reactModule != null) {
                // The last flag marks the module as a TurboModule when its class implements that
                // interface.
                reactModuleInfoMap[reactModule.name] = ReactModuleInfo(
                    reactModule.name,
                    nativeModule.name,
                    reactModule.canOverrideExistingModule,
                    reactModule.needsEagerInit,
                    reactModule.hasConstants,
                    reactModule.isCxxModule,
                    TurboModule::class.java.isAssignableFrom(nativeModule)
                )
            }
        }
        // The map is built right away, and the returned provider hands back that same map on each
        // call.
        return a_2 { reactModuleInfoMap }
    }
}
