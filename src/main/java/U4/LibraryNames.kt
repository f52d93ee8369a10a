package U4

// Coil Compose library API (coil3.compose) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import coil3.compose.asPainter

typealias C_2 = coil3.compose.SubcomposeAsyncImageScope
typealias SubcomposeAsyncImageScope = coil3.compose.SubcomposeAsyncImageScope
typealias q_2 = coil3.compose.AsyncImagePainter
typealias f_2 = coil3.compose.AsyncImagePainter.State.Empty
typealias h_2 = coil3.compose.AsyncImagePainter.State.Loading
typealias i_2 = coil3.compose.AsyncImagePainter.State.Success
typealias g_2 = coil3.compose.AsyncImagePainter.State.Error

object s_2 {
    /** Coil 3: rememberAsyncImagePainter(model) with every optional parameter defaulted. */
    @JvmStatic fun i(model: Any?, composer: Composer): coil3.compose.AsyncImagePainter =
        (@Composable { coil3.compose.rememberAsyncImagePainter(model) } as (Composer, Int) -> coil3.compose.AsyncImagePainter)(composer, 1)
    /** Coil 3: image.asPainter(context) (mask 1 = filterQuality defaulted). */
    @JvmStatic fun h(image: coil3.Image, context: android.content.Context, mask: Int): androidx.compose.ui.graphics.painter.Painter =
        image.asPainter(context)
}

/** AsyncImagePainter.State, the image state SwitchLambda kinds 7 and 8 map and report. */
typealias j = coil3.compose.AsyncImagePainter.State
/** AsyncImagePainter.State.Error.result. */
val coil3.compose.AsyncImagePainter.State.Error.b: coil3.request.ErrorResult get() = result
