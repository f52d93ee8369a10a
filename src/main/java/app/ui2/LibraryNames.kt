package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** [drawTile] as lowered code calls it (label, index, selected, onClick, composer, changed). */
object PageComponents {
    /** ParamsLambda kind 14's gallery pager; its body is not in the tree: draws nothing. */
    @JvmStatic fun ImagePager(data: gallery.ImageGalleryData?, pagerState: androidx.compose.foundation.pager.PagerState?, onPage: Function1<*, *>?, composer: Composer, changed: Int) {}
    @JvmStatic fun drawTile(label: String?, index: Int, selected: Boolean, onClick: Function0<*>?, composer: Composer, changed: Int) =
        (@Composable { drawTile(label ?: "", index, selected) { onClick?.invoke() } } as (Composer, Int) -> Unit)(composer, 1)
}
