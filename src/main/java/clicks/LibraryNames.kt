package clicks

import ui.modifier.debounceClickable

/** A click that runs [action] (kind 27: the reset-password link). */
class ClickWrappers(val kind: Int, val action: Function0<*>) : Function0<Unit> {
    override fun invoke() { action.invoke() }
}

/** A click taken at most once per half second (the app's debounced click, ui/modifier/ComposedClickable.kt). */
fun androidx.compose.ui.Modifier.singleClick(onClick: () -> Unit): androidx.compose.ui.Modifier =
    debounceClickable(onClick = onClick)
