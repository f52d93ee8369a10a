package postimage

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.runtime.Composable

/** The post background's loading (kind 0) and error (1) slots: the placeholder background. */
class PostImageSlots(val modifier: Modifier, val placeholder: Int?, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = app.screen.PostBackground(modifier, placeholder, composer, 0)
}
