package dg

// Library API under the renamed name the app's files use (h_2 is an R8-merged holder): Guava's
// IntMath.checkedAdd and activity-compose's BackHandler.

object h_2 {
    /** viewModel(modelClass, viewModelStoreOwner, key, factory = null, extras) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun N(
        modelClass: kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>, owner: androidx.lifecycle.ViewModelStoreOwner, key: String?,
        extras: androidx.lifecycle.viewmodel.CreationExtras, composer: androidx.compose.runtime.Composer,
    ): androidx.lifecycle.ViewModel = (@androidx.compose.runtime.Composable {
        androidx.lifecycle.viewmodel.compose.viewModel(modelClass as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>, owner, key, null, extras)
    } as (androidx.compose.runtime.Composer, Int) -> androidx.lifecycle.ViewModel)(composer, 0)

    /** IntMath.checkedAdd(a, b): throws ArithmeticException on overflow. */
    @JvmStatic fun v(a: Int, b: Int): Int = Math.addExact(a, b)

    /** BackHandler(enabled, onBack) as its lowered $default (mask bit 0: enabled defaulted). */
    @JvmStatic fun a(enabled: Boolean, onBack: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val on = if (defaults and 1 != 0) true else enabled
        (@androidx.compose.runtime.Composable { androidx.activity.compose.BackHandler(on, onBack) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }
}
