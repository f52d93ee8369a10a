@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Z5

// Compose unit and key-input library API (androidx.compose.ui.unit, ui.input.key) under the renamed names the app's files use.

import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp as composeSp

/** Int.sp */
val Int.sp: androidx.compose.ui.unit.TextUnit get() = this.composeSp

object l_2 {
    /** Int.sp as the packed TextUnit value. */
    @JvmStatic fun E(value: Int): Long = value.composeSp.packedValue

    /** TextUnit.isUnspecified on a packed TextUnit value. */
    @JvmStatic fun L(packed: Long): Boolean = androidx.compose.ui.unit.TextUnit(packed).isUnspecified

    /** Key(nativeKeyCode) as the packed Key value. */
    @JvmStatic fun f(nativeKeyCode: Int): Long = androidx.compose.ui.input.key.Key(nativeKeyCode).keyCode
}
