@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package logger

// Compose ui TextUnit API and CameraX's Logger (androidx.camera.core.Logger, not served: to logcat)
// under the merged name the app's files use.

import androidx.compose.ui.unit.sp as uiSp

object Logger2 {
    /** `Int.sp`, as the packed TextUnit value (how lowered calls pass it). */
    @JvmStatic
    fun sp(value: Int): Long = value.uiSp.packedValue

    /** Logger.d(tag, message). */
    @JvmStatic
    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
