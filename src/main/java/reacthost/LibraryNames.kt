@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reacthost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import reactconfig.ReactHost
import reactconfig.ScreenProps

/** Hears a page's load. */
typealias BundleLoadListener = app.bundle.BundleLoadListener

/** Kind 0: the navigation bar's back hands the press to the page. */
class HostActions(val host: ReactHost, val kind: Int) : Function0<Unit> {
    override fun invoke() { host.handleBackPress(null) }
}

/** Keeps a page's root host across recompositions and configuration changes. */
typealias ReactHostViewModel = app.bundle.BundleViewModel

/** BundleViewModelFactory as AppScreens.kt hands it its arguments: the page runs the JS module [route]. */
class ReactHostViewModelFactory(
    listener: BundleLoadListener, options: navbar.NavigationBarOptions, context: Context, props: ScreenProps?,
    route: String?, packages: List<*>?, onLoaded: Function1<*, *>, debug: Boolean,
) : ViewModelProvider.Factory by app.bundle.BundleViewModelFactory(
    listener, options, context, props, route.orEmpty(), packages as List<Any>?, onLoaded as (Any?) -> Unit, debug
)
