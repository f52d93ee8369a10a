package reactconfig

import android.content.Context
import android.view.View
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView

// A React page's host and settings under the names AppScreens.kt uses (on the React Native stand-in).

/** Where a React page's bundle comes from and which packages it registers. */
class ReactInitConfig(val mainModule: String?, val rnPackages: List<Any?>?, val nativeTestMode: Boolean)

/** The initial properties a React page gets. */
class ScreenProps(val props: android.os.Bundle?)

/** One React page: its instance and root view, resumed and paused with its owner. */
class ReactHost(context: Context, packages: List<ReactPackage>, val moduleName: String?, val props: ScreenProps?) {
    val manager = ReactInstanceManager(context, packages)
    var resumed = false
        private set

    fun createView(context: Context): View = ReactRootView(context).also { it.startReactApplication(manager, moduleName ?: "", props?.props) }

    fun onResume() { resumed = true }

    fun onPause() { resumed = false }

    /** A back press the page doesn't take: true when handled. */
    fun onBackPressed(): Boolean = false
}
