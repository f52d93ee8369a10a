// Stand-in for CameraX's androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
// (androidx.camera:camera-camera2, not served here): a camera's characteristics, read by key.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCharacteristics

class CameraCharacteristicsCompat(private val characteristics: CameraCharacteristics?) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics?.get(key)

    /** The stream configuration map. */
    fun b(): android.hardware.camera2.params.StreamConfigurationMap? =
        get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
}
