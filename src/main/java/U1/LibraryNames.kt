package U1

// Compose UI window library API (androidx.compose.ui.window) under the renamed names the app's files use.

typealias z_2 = androidx.compose.ui.window.DialogProperties

/** DialogProperties(dismissOnBackPress, dismissOnClickOutside) as its `$default` call with the mask first: z_2(7, false, false) is DialogProperties(). */
fun z_2(defaults: Int, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean): androidx.compose.ui.window.DialogProperties =
    androidx.compose.ui.window.DialogProperties(
        dismissOnBackPress = if (defaults and 1 != 0) true else dismissOnBackPress,
        dismissOnClickOutside = if (defaults and 2 != 0) true else dismissOnClickOutside,
    )
