// The bodies of these names are not in the tree: nothing in it defines them. Each is written minimal, in the
// lowered shape its caller (a restart hub's kind) uses, and draws nothing.

package app.image.preview

/** ParamsLambda kind 18's image preview. */
object ImagePreviewComposables {
    @JvmStatic fun ImagePreview(context: android.content.Context?, item: app.gallery.ImageItem?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {}
}
