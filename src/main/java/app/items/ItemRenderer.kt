package app.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** A lazy list's row as app/map/MapListLambda's list kind draws it; that kind has no caller yet, so no kind is joined. */
class ItemRenderer(val items: List<*>, val kind: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit = error("ItemRenderer kind $kind is not joined")
}
