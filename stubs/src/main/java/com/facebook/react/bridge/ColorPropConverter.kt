// Stand-in for React Native's ColorPropConverter (com.facebook.react:react-android, not served here):
// a color prop as JS gives it (a number, ARGB) or as a color string.
package com.facebook.react.bridge

import android.content.Context

object ColorPropConverter {
    @JvmStatic
    fun getColor(value: Any?, context: Context): Int = when (value) {
        is Number -> value.toLong().toInt()
        is String -> android.graphics.Color.parseColor(value)
        else -> throw JSApplicationIllegalArgumentException("ColorValue: the value must be a number or a string: $value")
    }
}
