/*
 * Gives Navigation's controller and back-stack entry types shorter names, and exposes
 * activity-compose's BackHandler and lifecycle's viewModel as static methods that take a Composer.
 * Each method wraps the library call in a composable lambda and runs it with that composer,
 * ignoring any changed and defaults arguments.
 */
package navigation

// Navigation, activity-compose and lifecycle-viewmodel-compose library API under the names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias NavController = androidx.navigation.NavController
typealias NavEntry = androidx.navigation.NavBackStackEntry

object BackHandlers {
    @JvmStatic
    fun BackHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        (@Composable { androidx.activity.compose.BackHandler(enabled, onBack) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Same BackHandler as BackHandlers, but it accepts an untyped Function0 and casts it, so the
 * callback's result is discarded.
 */
object NavigationKit {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BackHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        (@Composable { androidx.activity.compose.BackHandler(enabled, onBack as () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The key passed to viewModel is null, so the model is looked up by its class in the owner's
     * store, and two calls with the same class and owner return one instance.
     */
    @JvmStatic
    fun <VM : androidx.lifecycle.ViewModel> createViewModel(
        modelClass: kotlin.reflect.KClass<VM>,
        owner: androidx.lifecycle.ViewModelStoreOwner,
        factory: androidx.lifecycle.ViewModelProvider.Factory?,
        extras: androidx.lifecycle.viewmodel.CreationExtras,
        composer: Composer,
    ): VM = (@Composable { androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, null, factory, extras) }
        as (Composer, Int) -> VM)(composer, 0)
}

/** An RN page's navigation bar options. */
typealias NavigationBarOptions = navbar.NavigationBarOptions
