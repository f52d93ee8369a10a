/*
 * Draws an options sheet by building a composable lambda and calling it straight away with the
 * caller's composer, so the title and a two-column grid of tappable option texts join the caller's
 * composition.
 */
package app.sheet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sheet.options.SheetOptions

/** An options sheet (app/map2/MineScreenContent kind 5) in lowered form: [options]' title over its options in a two-column grid on [state]. */
fun OptionsSheet(options: SheetOptions, modifier: Modifier, state: LazyGridState, composer: Composer, changed: Int) {
    (@Composable {
        Column(modifier) {
            Text(options.title)
            // The grid scrolls on the caller's state, so its scroll position lasts as long as the
            // caller keeps that state.
            LazyVerticalGrid(GridCells.Fixed(2), state = state) {
                // Each cell hands its own index to onSelect; tapping the third option reports 2.
                items(options.options.size) { index ->
                    Text(options.options[index], Modifier.clickable { options.onSelect(index) })
                }
            }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
