@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package throttle

/** The throttled click's composed modifier factory (ui.modifier.ComposedClickable). */
fun ThrottledClick(intervalMs: Long, onClick: Function0<*>, flag: Boolean) =
    ui.modifier.ComposedClickable(intervalMs, onClick as () -> Unit, flag) as Function3<androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int, androidx.compose.ui.Modifier>
