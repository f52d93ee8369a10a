/*
 * Supplies a modal popup's body and the lambda that redraws the popup. DropdownContent draws a
 * Surface with the given shape, colour and elevations around a column and invokes the stored
 * content with that column as its receiver. DropdownRecompose keeps every argument of
 * AppUtils.ModalDialog and calls it again with them when invoked.
 */
package dropdown

// AppUtils.ModalDialog's popup body and its restart lambda.

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.chat.compose.AppUtils

/** The popup's surface ([shape], [containerColor], elevations) holding [content] in a column, scrolled by [scrollState] when given. */
@Suppress("UNCHECKED_CAST")
class DropdownContent(val modifier: Modifier, val shape: Shape, val containerColor: Long, val tonalElevation: Float, val shadowElevation: Float,
                      val scrollState: ScrollState?, val content: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        // containerColor holds a packed Color in a Long, so reading its bits as a ULong rebuilds
        // the same Color; both elevations are taken as dp.
        Surface(modifier, shape, Color(containerColor.toULong()), tonalElevation = tonalElevation.dp, shadowElevation = shadowElevation.dp) {
            // With no scroll state, the column gets a bare Modifier and does not scroll.
            Column(if (scrollState != null) Modifier.verticalScroll(scrollState) else Modifier) {
                (content as Function3<ColumnScope, Composer, Int, Unit>)(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}

/** Restart lambda of AppUtils.ModalDialog. */
class DropdownRecompose(val visible: Boolean, val onDismissRequest: () -> Unit, val modifier: Modifier, val offset: Long, val shape: Shape,
                        val containerColor: Long, val tonalElevation: Float, val shadowElevation: Float, val scrollState: ScrollState?,
                        val properties: androidx.compose.ui.window.PopupProperties?, val content: lambdas.ComposableLambda,
                        val changed: Int, val changed1: Int) : (Composer, Int) -> Unit {
    /**
     * The first changed flags get bit 0 set, both pass through updateChangedFlags, and the Int
     * given to invoke is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) = AppUtils.ModalDialog(visible, onDismissRequest, modifier, offset, shape, containerColor,
        tonalElevation, shadowElevation, scrollState, properties, content, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
}
