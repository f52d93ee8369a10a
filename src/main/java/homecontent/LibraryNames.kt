/*
 * Supplies the home page's body lambdas. HomeBody is the scaffold content: it takes the scaffold's
 * padding, remembers a staggered-grid state and hands both to HomeScaffold. RefreshContent draws
 * HomeContent with the state and modifier it was built with. Neither reads its kind, and both pass
 * 0 as the changed flags.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package homecontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable

/** The home scaffold's body (kind 5): HomeScaffold inside the scaffold's padding with a remembered list state. */
class HomeBody(val kind: Int, val vm: home.HomeViewModel?, val modifier: Modifier?) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Remembering on the given composer keeps the grid's scroll position across recompositions
        // of this body.
        val listState = (@Composable { rememberLazyStaggeredGridState() } as (Composer, Int) -> LazyStaggeredGridState)(composer, 0)
        // vm must be non-null here, since a null view model throws.
        app.screen.HomeScaffold(vm!!, (modifier ?: Modifier).padding(padding), listState, composer, 0)
    }
}

/** The refresh box's content (kind 1): HomeContent. */
class RefreshContent(val controller: Any?, val vm: home.HomeViewModel, val modifier: Modifier, val listState: LazyStaggeredGridState, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = app.screen.HomeContent(vm, modifier, listState, composer, 0)
}
