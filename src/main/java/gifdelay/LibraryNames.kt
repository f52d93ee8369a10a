@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package gifdelay

// Coil GIF's frame delay rewriter (coil3.gif.internal) under the name the app's files use.

fun FrameDelayRewritingSource(source: okio.Source): okio.Source = coil3.gif.internal.FrameDelayRewritingSource(source)
