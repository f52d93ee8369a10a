@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reacthost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import reactconfig.ReactHost
import reactconfig.ScreenProps

/** Told when a React page's bundle has loaded. */
fun interface BundleLoadListener {
    fun onLoaded(success: Boolean)
}

/** Kind 0: the navigation bar's back hands the press to the page. */
class HostActions(val host: ReactHost, val kind: Int) : Function0<Unit> {
    override fun invoke() { host.onBackPressed() }
}

/** Keeps a React page's host across recompositions and configuration changes. */
class ReactHostViewModel(host: ReactHost) : ViewModel() {
    val host = MutableStateFlow(host)
}

/** Makes the page's view model with its host; the listener hears the load. */
class ReactHostViewModelFactory(
    val listener: BundleLoadListener, val options: navbar.NavigationBarOptions, val context: Context, val props: ScreenProps?,
    val route: String?, val packages: List<*>?, val onLoaded: Function1<*, *>, val debug: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val host = ReactHost(context, packages.orEmpty().filterIsInstance<com.facebook.react.ReactPackage>(), route, props)
        listener.onLoaded(true)
        (onLoaded as Function1<Any?, Any?>).invoke(true)
        return ReactHostViewModel(host) as T
    }
}
