/*
 * Provides the loading and error slots for an async image, chosen by kind. Kind 0 fills the
 * available space with a placeholder block, and any other kind fills it with an image icon.
 */
package app.dispatch9

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.helpers.AppUtils
import image.SubcomposeAsyncImageScope

class SubcomposeImageContent(private val kind: Int) {
    @Composable
    operator fun invoke(p0: SubcomposeAsyncImageScope, p1: Any) {
        when (kind) {
            0 -> Box(modifier = Modifier.fillMaxSize()) {
                AppUtils.showPlaceholderBlock()
            }
            else -> Box(modifier = Modifier.fillMaxSize()) {
                AppUtils.showImageIcon()
            }
        }
    }

    /**
     * Neither instance holds state, so one shared copy of each can serve every image.
     */
    companion object {
        // Shown while the image is loading
        val loading = SubcomposeImageContent(0)

        // Shown when the image failed to load
        val error = SubcomposeImageContent(1)
    }
}
