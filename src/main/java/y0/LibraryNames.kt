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
