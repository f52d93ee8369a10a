package drawing

/** What the hub ChatComposeUtils' abstract applyFrame draws a frame into (nothing implements it; a Compose draw scope). */
typealias DrawTarget = androidx.compose.ui.graphics.drawscope.DrawScope
