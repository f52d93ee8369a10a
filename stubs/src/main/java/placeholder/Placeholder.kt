@file:Suppress("UNCHECKED_CAST")

package placeholder

// Stand-in for Accompanist's placeholder modifier (com.google.accompanist.placeholder, not served here):
// the content is covered by the placeholder colour in the given shape.

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/** A highlight drawn over the placeholder (shimmer, fade). */
interface PlaceholderHighlight { companion object }

/** The placeholder modifier's factory, in the lowered (Modifier, Composer, Int) form Modifier.composed takes. */
class PlaceholderModifier(
    private val color: Long, private val shape: Shape?, private val highlight: PlaceholderHighlight?,
    private val placeholderFade: FiniteAnimationSpec<Float>, private val contentFade: FiniteAnimationSpec<Float>,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.drawWithContent {
        drawContent()
        drawOutline((shape ?: RectangleShape).createOutline(size, layoutDirection, this), Color(color.toULong()))
    }
}
