@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package units

// Compose unit library API (androidx.compose.ui.unit) under the renamed names the app's files use.

import androidx.compose.ui.unit.sp

/** `Int.sp` as the packed TextUnit value the lowered calls pass around. */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
}

object Logger2 {
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
    @JvmStatic fun toSp(value: Int): Long = value.sp.packedValue
    @JvmStatic fun pack(unitType: Long, value: Float): Long = androidx.compose.ui.unit.pack(unitType, value).packedValue
}
