/*
 * Gives the app's vector-icon code Compose's vector types and calls under other names: path-node
 * aliases, the close command, an ImageVector.Builder factory that reads a defaults mask, path
 * adding and a remembered painter. An icon's builder comes from ImageVectorBuilder, its paths go
 * in through addPath, and painterFor paints a finished ImageVector during composition.
 */
package vector

// Compose vector graphics library API (androidx.compose.ui.graphics.vector) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias LineTo = androidx.compose.ui.graphics.vector.PathNode.LineTo
typealias MoveTo = androidx.compose.ui.graphics.vector.PathNode.MoveTo
typealias RelativeLineTo = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
typealias MutableVector<T> = androidx.compose.runtime.collection.MutableVector<T>

/**
 * A field, so Java code can read the Close node as a plain static value.
 */
object PathCommands {
    @JvmField val close: PathNode.Close = PathNode.Close
}

/** ImageVector.Builder: its `$default` constructor call and its addPath(pathData, fill = …) call. */
object ImageVectorBuilder {
    /**
     * Each set bit in defaults swaps its argument for the library default: bit 0 an empty name,
     * bit 5 an unspecified tint, bit 6 SrcIn, bit 7 no auto-mirroring. For example, defaults 0xE0
     * (bits 5 to 7) keeps the name but takes the other three defaults. Width and height are read
     * as dp.
     */
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
    ): androidx.compose.ui.graphics.vector.ImageVector.Builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name = if (defaults and 1 != 0) "" else name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaults and (1 shl 5) != 0) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(tintColor.toULong()),
        tintBlendMode = if (defaults and (1 shl 6) != 0) androidx.compose.ui.graphics.BlendMode.SrcIn else blendMode(tintBlendMode),
        autoMirror = if (defaults and (1 shl 7) != 0) false else autoMirror,
    )

    /**
     * The raw Int is wrapped through BlendMode's internal constructor, which needs these
     * suppressions.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun blendMode(value: Int) = androidx.compose.ui.graphics.BlendMode(value)

    /**
     * The cast is unchecked, so pathData must hold only PathNode values.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun addPath(
        builder: androidx.compose.ui.graphics.vector.ImageVector.Builder, pathData: List<*>, fill: androidx.compose.ui.graphics.Brush?,
    ): androidx.compose.ui.graphics.vector.ImageVector.Builder = builder.addPath(pathData = pathData as List<PathNode>, fill = fill)
}

/**
 * Calls the composable lambda directly with the caller's composer and a changed flag of 1, so
 * painterFor works only during composition.
 */
object VectorPainters {
    /** rememberVectorPainter(image) */
    @JvmStatic fun painterFor(image: androidx.compose.ui.graphics.vector.ImageVector, composer: Composer): androidx.compose.ui.graphics.vector.VectorPainter =
        (@Composable { androidx.compose.ui.graphics.vector.rememberVectorPainter(image) }
            as (Composer, Int) -> androidx.compose.ui.graphics.vector.VectorPainter)(composer, 1)
}
