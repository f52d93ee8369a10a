package gesture

import androidx.compose.ui.Modifier
import ui.modifier.debounceClickable

// react-native-gesture-handler's GestureHandler (stand-in in stubs/) under the name the app's files use.

typealias TouchHandler = com.swmansion.gesturehandler.core.GestureHandler

/** The debounced click (ui.modifier's ComposedClickable) under the name the talk row uses. */
fun Modifier.debouncedClickable(onClick: () -> Unit): Modifier = debounceClickable(onClick = onClick)
