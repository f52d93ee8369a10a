/*
 * Converts between pixels, dp and sp for one density, with sp handled by converter instead of a
 * linear fontScale factor. pxToSp divides by density, then passes the dp value through
 * converter.convert. toPx for a TextUnit returns converter.convertBack of its value. The remaining
 * conversions delegate to StringBuilderHelper with this instance. Equality compares all three
 * fields.
 */
package ui.unit

import fontscale.ScaleConverter
import helpers.StringBuilderHelper
import units.Logger2

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: ScaleConverter
) : Density {
    // 4294967296L 为 Sp 单位类型
    override fun pxToSp(px: Float) = Logger2.pack(4294967296L, converter.convert(toDp(px)))

    override fun toDp(pixels: Float) = pixels / density

    override fun toDp(pixels: Int) = pixels / density

    override fun toPx(dp: Float) = dp * density

    override fun roundToPx(dp: Float) = StringBuilderHelper.roundToPx(dp, this)

    override fun toDpSize(px: Long) = StringBuilderHelper.toDpSize(px, this)

    override fun toDpFromSp(sp: TextUnit) = StringBuilderHelper.toDpFromSp(sp, this)

    override fun toPxFromSp(sp: TextUnit) = StringBuilderHelper.toPxFromSp(sp, this)

    override fun toPx(sp: TextUnit) =
        if (sp.isSp) converter.convertBack(sp.value)
        else throw IllegalStateException("Only Sp can convert to Px")

    // 已重写 equals 和 hashCode
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Float.hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields equals compares, so equal instances hash alike.
        return 31 * (31 * density.hashCode() + fontScale.hashCode()) + converter.hashCode()
    }

    override fun toString() =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
