// Stand-in for React Native's PixelUtil (com.facebook.react:react-android, not served here):
// converts between pixels and density-independent pixels.
package com.facebook.react.uimanager

import android.content.res.Resources

object PixelUtil {
    /** [value] pixels in dp at the screen's density. */
    @JvmStatic
    fun toDIPFromPixel(value: Float): Float = value / Resources.getSystem().displayMetrics.density

    /** [value] dp in pixels at the screen's density. */
    @JvmStatic
    fun toPixelFromDIP(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}
