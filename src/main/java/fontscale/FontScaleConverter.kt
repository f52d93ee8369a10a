/*
 * Maps text sizes between SP and DP through two paired lookup tables, calling
 * Interpolation.interpolate with the tables in swapped order for each direction. Equality and
 * hashing compare array contents, not references, so two converters built from equal tables are
 * equal.
 */
package fontscale

import app.media.Interpolation

/**
 * Converts text lengths between SP and DP by interpolating over a nonlinear lookup table.
 */
class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) : SpDpConverter {
    init {
        // The two tables pair up index by index, and an empty table would leave nothing to
        // interpolate.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toDp(sp: Float): Float = Interpolation.interpolate(sp, toDpValues, fromSpValues)

    override fun toSp(dp: Float): Float = Interpolation.interpolate(dp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() + "}"
}
