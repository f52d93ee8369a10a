package reactinstance

import android.app.Activity
import android.app.Application
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader

/** A built React instance: the stand-in's instance manager with the builder's packages and bundle. */
class InstanceManager(
    val application: Application, val activity: Activity?, val backHandler: Any?, val executorFactory: Any?, val bundleLoader: JSBundleLoader?,
    val mainModulePath: String?, packages: List<*>, val useDevSupport: Boolean, val bridgeSupport: Any?, val initialState: Any?,
    val exceptionHandler: Any?, val devSupportFactory: Any?, val minNumShakes: Int, val minTimeLeftInFrame: Int,
) {
    val manager = ReactInstanceManager(application, packages.filterIsInstance<ReactPackage>())

    init {
        bundleLoader?.let { manager.loadScriptFromFile(it.path) }
    }
}
