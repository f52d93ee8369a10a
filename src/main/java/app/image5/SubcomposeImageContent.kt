/*
 * Draws the post background picture, with its modifier and placeholder resource, as the loading or
 * error slot of SubcomposeAsyncImage.
 */
package app.image5

import androidx.compose.runtime.Composer
import app.coil.ErrorState
import app.coil.LoadingState
import app.coil.SubcomposeAsyncImageScope
import app.compose.ui.Modifier
import app.screen.PostBackgroundPicture

// One content slot of SubcomposeAsyncImage: variant 0 serves the loading state, any other value the error state.
class SubcomposeImageContent(
    val modifier: Modifier,
    val placeholderResId: Int?,
    val variant: Int
) : Function4<SubcomposeAsyncImageScope, Any, Composer, Int, Unit> {
    override fun invoke(scope: SubcomposeAsyncImageScope, state: Any, composer: Composer, changed: Int) {
        // The cast only checks the state's type: a state that does not match the variant throws
        // ClassCastException, and the cast value is not used.
        when (variant) {
            0 -> state as LoadingState
            else -> state as ErrorState
        }
        // When the masked changed bits equal 128 and the composer is skipping, the group is
        // skipped and the picture is not redrawn.
        if ((changed and 0x81) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PostBackgroundPicture(this.modifier, this.placeholderResId, composer, 0)
        }
    }
}
