// The restart hub DispatchLambda's name (variant 1) for the media picker screen of MediaPickerScreen.kt.

package app.file.pages

object MediaPickerScreen {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Content(images: List<*>?, maxSelection: String, minSelection: String, loadVideo: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@androidx.compose.runtime.Composable { MediaPickerScreen(images as List<app.gallery.ImageItem>?, maxSelection, minSelection, loadVideo) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
}
