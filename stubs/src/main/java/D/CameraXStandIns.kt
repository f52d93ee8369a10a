// Stand-in: CameraX (androidx.camera, not served here), under the renamed names app/flash/ReactHostLoader.kt uses.
package D

import android.view.Surface

// CameraX (not served here) under the renamed names app/flash/ReactHostLoader.kt uses: plain stand-ins.

/** ImmediateSurface: a deferrable surface that is [surface] at once. */
class i0_2(val surface: Surface) : F.Q_2()

/** DynamicRange: d is SDR. */
object y_2 {
    @JvmField val d = "SDR"
}
