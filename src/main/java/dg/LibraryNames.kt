package dg

// Library API under the renamed name the app's files use (h_2 is an R8-merged holder): Guava's
// IntMath.checkedAdd and activity-compose's BackHandler.

object h_2 {
    /** IntMath.checkedAdd(a, b): throws ArithmeticException on overflow. */
    @JvmStatic fun v(a: Int, b: Int): Int = Math.addExact(a, b)

    /** BackHandler(enabled, onBack) as its lowered $default (mask bit 0: enabled defaulted). */
    @JvmStatic fun a(enabled: Boolean, onBack: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val on = if (defaults and 1 != 0) true else enabled
        (@androidx.compose.runtime.Composable { androidx.activity.compose.BackHandler(on, onBack) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }
}
