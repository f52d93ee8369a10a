package subsampling

// Telephoto's SubSamplingImage (not served here) under the name the app's files use: draws the state's image.

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import subsamplingstate.SubSamplingImageState

@Composable
fun SubSamplingImage(state: SubSamplingImageState, contentDescription: String?, modifier: Modifier, alpha: Float, colorFilter: ColorFilter?) {
    val bitmap = state.bitmap
    if (bitmap == null) Box(modifier)
    else Image(bitmap.asImageBitmap(), contentDescription, modifier, alpha = alpha, colorFilter = colorFilter)
}
