@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

object AsyncImages {
    /** coil's SubcomposeAsyncImage with its loading and error slots. */
    @JvmStatic fun asyncImage(url: String?, description: String?, modifier: Modifier, loading: Any?, error: Any?, success: Any?, scale: ContentScale, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        (@Composable {
            coil.compose.SubcomposeAsyncImage(url, description, modifier, loading = { (loading as @Composable () -> Unit)() }, error = { (error as @Composable () -> Unit)() }, contentScale = scale)
        } as (Composer, Int) -> Unit)(composer, 1)
}

/** An image download whose bitmap arrives on the main thread (app/dispatch2/DispatchTask kind 21); nothing in the tree makes one or says what it delivers to. */
class ImageRequest {
    companion object {
        @JvmStatic fun deliverBitmap(request: ImageRequest, bitmap: android.graphics.Bitmap) {}
    }
}
