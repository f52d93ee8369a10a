package strings

// Kotlin stdlib text and Compose resources API under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

object StringResources {
    /** stringResource(id) */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String =
        (@Composable { androidx.compose.ui.res.stringResource(id) } as (Composer, Int) -> String)(composer, 1)
}
