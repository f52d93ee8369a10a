@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Kind 2: the back press calls [navigateBack] with Unit. */
class CallbackWrappers(val kind: Int, val navigateBack: Function1<*, *>) : Function0<Unit> {
    override fun invoke() { (navigateBack as Function1<Any?, Any?>).invoke(Unit) }
}


/** Re-runs ReactHostScreen with the captured arguments. */
class ReactScreenRestarter(val options: navbar.NavigationBarOptions, val props: reactconfig.ScreenProps?, val listener: reacthost.BundleLoadListener, val debug: Boolean, val route: String?, val packages: List<*>?, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = app.screen.ReactHostScreen(options, props, listener, debug, route, packages, composer, updateChangedFlags(changed or 1))
}
