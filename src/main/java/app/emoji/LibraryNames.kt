package app.emoji

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The emoji keyboard's parts in lowered form, under the names app/emoji/ComposableScreen calls. */
object EmojiKeyboard {
    /** Kind 0: the emoji grid (EmojiKeyboard.kt's EmojiGrid); a tapped emoji goes to [onTextAdded]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun EmojiGrid(changed: Int, composer: Composer, modifier: Modifier, onTextAdded: Function1<*, *>) =
        (@Composable { EmojiGrid(onTextAdded as (String) -> Unit, modifier) } as (Composer, Int) -> Unit)(composer, changed)
}
