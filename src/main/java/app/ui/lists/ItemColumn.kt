package app.ui.lists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
 * horizontalAlignment, flingBehavior, userScrollEnabled, content) in lowered form: bit n of
 * [defaults] leaves parameter n at its default.
 */
@Suppress("UNCHECKED_CAST")
fun ItemColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
) {
    (@Composable {
        LazyColumn(
            modifier ?: Modifier,
            state ?: rememberLazyListState(),
            contentPadding ?: PaddingValues(0.dp),
            reverseLayout,
            verticalArrangement ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment ?: Alignment.Start,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            if (defaults and 128 != 0) true else userScrollEnabled,
            content as LazyListScope.() -> Unit
        )
    } as (Composer, Int) -> Unit)(composer, 1)
}
