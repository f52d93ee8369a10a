package reactinstance

import android.app.Activity
import android.app.Application
import backhandler.BackButtonHandler
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader

/**
 * React Native's ReactInstanceManager as the builder makes it (on the stand-in), its members under
 * the renamed names: p = the instance event listeners, d = createReactContextInBackground (the
 * builder's bundle, the core bundle, is loaded first). A back press JS leaves goes to the builder's
 * back handler.
 */
class InstanceManager(
    val application: Application, val activity: Activity?, val backHandler: Any?, val executorFactory: Any?, val bundleLoader: JSBundleLoader?,
    val mainModulePath: String?, packages: List<*>, val useDevSupport: Boolean, val bridgeSupport: Any?, val initialState: Any?,
    val exceptionHandler: Any?, val devSupportFactory: Any?, val minNumShakes: Int, val minTimeLeftInFrame: Int,
) : ReactInstanceManager(application, packages.filterIsInstance<ReactPackage>()) {
    val p: MutableList<ReactInstanceEventListener> get() = reactInstanceEventListeners

    fun d() {
        if (!hasStartedCreatingInitialContext) bundleLoader?.let { loadScriptFromFile(it.path) }
        createReactContextInBackground()
    }

    override fun invokeDefaultOnBackPressed() {
        (backHandler as BackButtonHandler?)?.invokeDefaultOnBackPressed()
    }
}
