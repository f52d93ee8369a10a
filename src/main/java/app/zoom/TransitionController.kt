package app.zoom

import android.hardware.camera2.TotalCaptureResult

/** A camera's zoom as app/runtime/TypedHolder (over the camera's characteristics) reports it. */
interface TransitionController {
    fun getMinZoom(): Float
    fun getMaxZoom(): Float
    fun getDefaultZoom(): Float
    fun resetZoom()
    fun onCaptureCompleted(result: TotalCaptureResult)
}
