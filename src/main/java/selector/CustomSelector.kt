package selector

import androidx.compose.runtime.Composable

/** A caller's own panel under the chat input. */
@Composable
fun CustomSelector(content: @Composable () -> Unit) = content()
