package chatbanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.image8.ImageItem

/** The banner above the chat messages: the post card of the post the chat is about (D8.c_2). */
object ChatBanner {
    @JvmStatic
    fun banner(banner: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        if (banner is ImageItem) D8.c_2.e(banner, modifier ?: Modifier, composer, changed)
    }
}
