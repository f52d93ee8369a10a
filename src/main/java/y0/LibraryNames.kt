package y0

// Compose foundation text-selection library API under the renamed names the app's files use.

/**
 * A text field's selection manager as the focus collector (LastVisibleObserver kind 1) reads it
 * (foundation's internal TextFieldSelectionManager): [j] the field's value, [b] its offset mapping.
 */
class L(@JvmField var b: androidx.compose.ui.text.input.OffsetMapping = androidx.compose.ui.text.input.OffsetMapping.Identity) {
    @JvmField var value = androidx.compose.ui.text.input.TextFieldValue()

    fun j(): androidx.compose.ui.text.input.TextFieldValue = value

    /** The field's state (d), the handle being dragged (p) and the drag position (g()), as the magnifier reads them. */
    @JvmField var d: u0.e0_2? = null
    @JvmField val p = androidx.compose.runtime.mutableStateOf<u0.S_2?>(null)
    @JvmField var dragPosition: b1.b_2? = null

    fun g(): b1.b_2? = dragPosition
}

/** The chat input's colours, provided to its field through [LocalStyle] (app/ui/compose2/ChatInputField sets its default). */
data class ChatInputStyle(val composerBackgroundColor: androidx.compose.ui.graphics.Color, val composerDividerColor: androidx.compose.ui.graphics.Color)

/** The chat input style in force; none outside the chat input field. */
val LocalStyle = androidx.compose.runtime.staticCompositionLocalOf<ChatInputStyle?> { null }

/** The when-mapping of the selection handles ([u0.S_2]) in the magnifier's center (TaskLambda's last kind): cursor 1, start 2, end 3. */
object O_2 {
    @JvmField val `$SwitchMap$u0$S_2` = intArrayOf(1, 2, 3)
}

/** An Offset animatable's animation to [target] (map/location/MapEventHandler kind 14, a vertical jump), as a launch body. */
fun B_2(animatable: androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, *>, target: androidx.compose.ui.geometry.Offset, completion: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (animatable as androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, androidx.compose.animation.core.AnimationVector2D>).animateTo(target)
}

