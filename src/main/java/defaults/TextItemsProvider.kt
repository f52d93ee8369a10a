package defaults

import androidx.compose.runtime.Composer
import dialogtext.TextItems

/** The dialog's texts when its caller gives none (ok/feature/lambda/ScreenContent's last kind). */
object TextItemsProvider {
    /** The title and message are [list]'s first two entries (none: empty). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun defaultTextItems(list: List<*>?, composer: Composer): TextItems =
        TextItems(list?.getOrNull(0)?.toString().orEmpty(), list?.getOrNull(1)?.toString().orEmpty())
}
