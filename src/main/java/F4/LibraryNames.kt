package F4
// WorkManager (androidx.work) library API under the names the app's files use.

typealias l_2 = androidx.work.impl.WorkContinuationImpl

/** React Native's trace and assertion helpers: N the trace section's label, q assertCondition. */
object s_2 {
    /** Canvas(modifier, onDraw) as its lowered form. */
    @JvmStatic fun a(unused: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier, onDraw: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST") val draw = onDraw as Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit>
        (@androidx.compose.runtime.Composable { androidx.compose.foundation.Canvas(modifier, draw) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
    /** The emoji icon, built on first use. */
    @JvmField var b: androidx.compose.ui.graphics.vector.ImageVector? = null
    @JvmStatic fun N(label: String): String = label

    @JvmStatic fun q(condition: Boolean, message: String) = check(condition) { message }
}
