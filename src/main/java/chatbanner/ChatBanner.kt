package chatbanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The banner above the chat messages: drawn only when the page has one (none has yet). */
object ChatBanner {
    @JvmStatic
    fun banner(banner: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
    }
}
