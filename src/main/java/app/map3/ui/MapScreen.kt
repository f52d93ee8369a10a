package app.map3.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.map3.MapPageComposables
import app.map3.MapViewModel

/**
 * The map page's screen as app/map2/MineScreenContent's last kind calls it, in lowered form: the
 * page the tree draws for [viewModel] (MapPageComposables.Content), which reads the same parts of
 * its state ([items], [markers], [suggestions], [header], [title], [filters], [categories]) itself.
 */
fun MapScreen(
    padding: PaddingValues, viewModel: MapViewModel, items: Any?, markers: Any?, suggestions: Any?, header: Any?,
    title: Any?, filters: Any?, categories: Any?, composer: Composer, changed: Int
) {
    (@Composable { MapPageComposables.Content(viewModel) } as (Composer, Int) -> Unit)(composer, 1)
}
