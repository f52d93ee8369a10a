package app.compose2

// DrawScope members under the names app/compose2/DualLineCanvas calls them by.

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** The draw area's size. */
internal fun DrawScope.h(): Size = size

/** [dp] in pixels. */
internal fun DrawScope.P(dp: Float): Float = dp.dp.toPx()
