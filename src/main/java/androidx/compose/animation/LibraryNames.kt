@file:Suppress("UNCHECKED_CAST")

package androidx.compose.animation

// Compose animation library API under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object a_2 {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) as its lowered `$default` call passes it; null slots take the library defaults. */
    @JvmStatic fun b(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = (@Composable {
        AnimatedVisibility(
            visible, modifier ?: Modifier, enter ?: (fadeIn() + expandIn()), exit ?: (shrinkOut() + fadeOut()), label ?: "AnimatedVisibility",
        ) { R0.invoke3(content, this, currentComposer, 0) }
    } as (Composer, Int) -> Unit)(composer, 0)
}
