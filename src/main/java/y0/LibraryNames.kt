package y0

// Compose foundation text-selection library API under the renamed names the app's files use.

/**
 * A text field's selection manager as the focus collector (LastVisibleObserver kind 1) reads it
 * (foundation's internal TextFieldSelectionManager): [j] the field's value, [b] its offset mapping.
 */
class L(@JvmField var b: androidx.compose.ui.text.input.OffsetMapping = androidx.compose.ui.text.input.OffsetMapping.Identity) {
    @JvmField var value = androidx.compose.ui.text.input.TextFieldValue()

    fun j(): androidx.compose.ui.text.input.TextFieldValue = value
}

/** The chat input's colours, provided to its field through [LocalStyle] (app/ui/compose2/ChatInputField sets its default). */
data class ChatInputStyle(val composerBackgroundColor: androidx.compose.ui.graphics.Color, val composerDividerColor: androidx.compose.ui.graphics.Color)

/** The chat input style in force; none outside the chat input field. */
val LocalStyle = androidx.compose.runtime.staticCompositionLocalOf<ChatInputStyle?> { null }

/** An Offset animatable's animation to [target] (map/location/MapEventHandler kind 14, a vertical jump), as a launch body. */
fun B_2(animatable: androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, *>, target: androidx.compose.ui.geometry.Offset, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (animatable as androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D>).animateTo(target)
}

