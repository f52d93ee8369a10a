package app.ui.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** `item(content)` with a lowered item body (scope, composer, changed). */
fun LazyListScope.item(content: compose.ComposableLambda) = item { content(this, currentComposer, 0) }
