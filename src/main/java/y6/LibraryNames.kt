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

/**
 * ReactRootView (on the stand-in), its fields under the renamed names: j0 the instance manager, k0
 * the JS app's name, l0 its initial properties, t0 whether it was measured, u0/v0 the measure specs;
 * c = attachToReactInstanceManager. Without eager attachment it attaches on its first measure.
 */
open class m_2(context: android.content.Context) : com.facebook.react.ReactRootView(context) {
    @JvmField var j0: com.facebook.react.ReactInstanceManager? = null
    @JvmField var k0: String? = null
    @JvmField var l0: android.os.Bundle? = null
    @JvmField var t0: Boolean = false
    @JvmField var u0: Int = 0
    @JvmField var v0: Int = 0

    fun c() {
        val manager = j0 ?: return
        if (reactInstanceManager == null) startReactApplication(manager, k0.orEmpty(), l0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        t0 = true
        u0 = widthMeasureSpec
        v0 = heightMeasureSpec
        c()
    }
}
