package graphics

import androidx.compose.ui.graphics.Color

/** Background colours of the caring and invite entrances (ComposeSwitchLambda kinds 8 and 9). */
object ColorConstants {
    @JvmField val CARING_BACKGROUND: Long = Color(0xFFFFF7E8).value.toLong()
    @JvmField val INVITE_BACKGROUND: Long = Color(0xFFFFF1F0).value.toLong()
}
