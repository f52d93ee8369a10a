// Stand-in for Accompanist's material placeholder (com.google.accompanist:accompanist-placeholder-material,
// not served here): while visible, the content is covered by the placeholder colour; the shimmer
// highlight is a plain marker (no animation).
package com.google.accompanist.placeholder.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight

/** Modifier.placeholder(visible, color, highlight): the placeholder colour over the content while [visible]. */
fun Modifier.placeholder(visible: Boolean, color: Color, highlight: PlaceholderHighlight? = null): Modifier =
    drawWithContent {
        drawContent()
        if (visible) drawRect(color)
    }

private object Shimmer : PlaceholderHighlight

/** PlaceholderHighlight.shimmer(). */
@Composable
fun placeholder.PlaceholderHighlight.Companion.shimmer(): PlaceholderHighlight = Shimmer
