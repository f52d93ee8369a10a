package app.ui.lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** LazyColumn in lowered form ([widgets.LazyLists.lazyColumn]) under the name app/map2/MineScreenContent calls it by. */
@Suppress("UNCHECKED_CAST")
fun ItemColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
) = widgets.LazyLists.lazyColumn(
    modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
    userScrollEnabled, content as Function1<LazyListScope, Unit>, composer, changed, defaults
)
