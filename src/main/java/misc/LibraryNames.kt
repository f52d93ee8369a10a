package misc

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

// Compose foundation Image and Guava's lenientFormat under the renamed names the app's files use.

object AppUtils {
    /** Image(painter, description, modifier, …) as its lowered call passes it (common.CommonUi.image). */
    @JvmStatic fun image(painter: Painter, description: String?, modifier: Modifier?, alignment: Any?, scale: ContentScale?, alpha: Float, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int) =
        common.CommonUi.image(painter, description, modifier, alignment, scale, alpha, colorFilter, composer, changed, defaults)

    /** Guava Strings.lenientFormat (the copy in app.util5.ReactUtils). */
    @JvmStatic fun lenientFormat(template: String?, arg: Any?): String = app.util5.ReactUtils.lenientFormat(template.toString(), arg)
}
