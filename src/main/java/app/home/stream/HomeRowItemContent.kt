package app.home.stream

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import widget.divider

/**
 * HomeRowItemContent - row footer placeholder builder
 * The footer width follows the current overscroll offset
 */
class HomeRowItemContent(
    private val contentPadding: Density,
    private val cardWidthPx: Dp,
    private val overscrollStateAnim: ElasticOverscrollState,
    private val maxOverscroll: Float
) : @Composable (LazyItemScope) -> Unit {
    /** This footer as a lazy list's item lambda (a class can't stand for a composable function type). */
    val content: @Composable LazyItemScope.() -> Unit = { invoke(this) }

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Reading overscrollX.value here recomposes the footer on every snap or spring frame.
        val width = with(contentPadding) {
            // The offset is capped at maxOverscroll pixels, then converted with the density. For
            // example, 48 px at density 2 gives 24 dp.
            overscrollStateAnim.overscrollX.value.coerceAtMost(maxOverscroll).toDp()
        }

        Box(
            modifier = androidx.compose.foundation.layout.b_2.a.a(Modifier, V0.b_2.f)
                .width(width)
                .height(cardWidthPx)
        ) {
            divider(
                modifier = Modifier.fillMaxHeight(),
                padding = 0L,
                color = Color(0xFFDCE1F5)
            )
        }
    }
}
