@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout


import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Compose foundation-layout library API (androidx.compose.foundation.layout) under the renamed names the app's files use.

/** SizeKt. Calls ending in an int are `$default` bridges: bit 1 = 1st optional parameter defaulted, bit 2 = 2nd. */
object c_2 {
    /** `Modifier.fillMaxSize()` (SizeKt.FillWholeMaxSize). */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun e(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(height.dp)
    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun i(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(
            if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
        )

    @JvmStatic fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(
            if (mask and 1 != 0) Dp.Unspecified else min.dp,
            if (mask and 2 != 0) Dp.Unspecified else max.dp,
        )

    /** sizeIn$default as the callers pass it: (minWidth, minHeight, maxWidth, mask); maxHeight is always defaulted (bit 8). */
    @JvmStatic fun l(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask and 1 != 0) Dp.Unspecified else minWidth.dp,
            if (mask and 2 != 0) Dp.Unspecified else minHeight.dp,
            if (mask and 4 != 0) Dp.Unspecified else maxWidth.dp,
            Dp.Unspecified,
        )

    @JvmStatic fun n(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(
            if (mask and 1 != 0) Dp.Unspecified else min.dp,
            if (mask and 2 != 0) Dp.Unspecified else max.dp,
        )

    @JvmStatic fun o(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align)

    /** `defaultMinSize(minWidth, minHeight)` (Dp as Float). */
    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** `size(width, height)` (Dp as Float). */
    @JvmStatic fun j(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** `wrapContentSize()` with its defaults (callers pass only the modifier). */
    @JvmStatic fun p(modifier: Modifier): Modifier = modifier.wrapContentSize()

    /** `wrapContentWidth$default(align, mask)`: bit 1 = align defaulted (CenterHorizontally). */
    @JvmStatic fun q(modifier: Modifier, align: Alignment.Horizontal?, mask: Int): Modifier =
        modifier.wrapContentWidth(if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else align)
}

/** PaddingKt (with OffsetKt). Calls ending in an int are `$default` bridges (defaulted padding is 0.dp). */
object a_2 {
    /** `PaddingValues$default(start, top, end, bottom)` as callers pass it: (top, bottom, mask); start/end always defaulted (mask 5). */
    @JvmStatic fun c(top: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(
            start = 0.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = 0.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    @JvmStatic fun e(padding: PaddingValues, direction: androidx.compose.ui.unit.LayoutDirection): Float =
        padding.calculateEndPadding(direction).value

    @JvmStatic fun f(padding: PaddingValues, direction: androidx.compose.ui.unit.LayoutDirection): Float =
        padding.calculateStartPadding(direction).value

    /** `Modifier.offset { IntOffset }`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun h(modifier: Modifier, offset: Function1<*, *>): Modifier =
        modifier.offset(offset as (androidx.compose.ui.unit.Density) -> androidx.compose.ui.unit.IntOffset)

    /** `Modifier.offset(x, y)` (Dp as Float). */
    @JvmStatic fun i(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** `offset$default(x, y, mask)`: defaulted offsets are 0.dp. */
    @JvmStatic fun j(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
        modifier.offset(if (mask and 1 != 0) 0.dp else x.dp, if (mask and 2 != 0) 0.dp else y.dp)

    @JvmStatic fun k(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** `Modifier.padding(all)`; callers pass Float or Int literals. */
    @JvmStatic fun l(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    @JvmStatic fun m(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun n(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else horizontal.toFloat().dp,
            if (mask and 2 != 0) 0.dp else vertical.toFloat().dp,
        )

    @JvmStatic fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun p(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.toFloat().dp,
            if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            if (mask and 4 != 0) 0.dp else end.toFloat().dp,
            if (mask and 8 != 0) 0.dp else bottom.toFloat().dp,
        )
}

/** The Box content scope (BoxScope) that lowered Box bodies receive, with BoxScope.align under its renamed name. */
object BoxScopeWithAlign : BoxScope by BoxScopeInstance {
    @JvmStatic
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
}

object b_2 {
    @JvmField val a: BoxScopeWithAlign = BoxScopeWithAlign
}

/** The fill modifier element (fillMaxSize and the like), as the Modifier the files hold it as. */
typealias FillElement = Modifier

/** The library's columnMeasurePolicy(verticalArrangement, horizontalAlignment) (composable) in lowered form. */
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal,
    composer: androidx.compose.runtime.Composer, changed: Int
): androidx.compose.ui.layout.MeasurePolicy =
    (@androidx.compose.runtime.Composable { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        as (androidx.compose.runtime.Composer, Int) -> androidx.compose.ui.layout.MeasurePolicy)(composer, 0)
