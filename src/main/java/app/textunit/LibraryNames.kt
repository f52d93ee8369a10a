@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.textunit
// Compose ui TextUnit API under the names the app's files use.

import androidx.compose.ui.unit.sp as uiSp

object TextUnits {
    /** `Int.sp`, as the packed TextUnit value (how lowered calls pass it) */
    @JvmStatic
    fun sp(value: Int): Long = value.uiSp.packedValue
}
