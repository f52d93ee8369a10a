package camera

import android.hardware.camera2.CameraDevice

// CameraX's AndroidImageReaderProxy (camera-core) under the name the app's files use: an ImageReader behind CameraX's reader interface.

class ImageReaderProxy(val imageReader: android.media.ImageReader)

// CameraX camera2's device state callbacks (androidx.camera.camera2.internal.CameraDeviceStateCallbacks, not served) under the names the app's files use.

/** Does nothing on any state. */
class NoOpDeviceStateCallback : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {}
    override fun onDisconnected(camera: CameraDevice) {}
    override fun onError(camera: CameraDevice, error: Int) {}
}

/** Hands each state on to every callback of [callbacks], in order. */
class ComboDeviceStateCallback(private val callbacks: List<CameraDevice.StateCallback>) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = callbacks.forEach { it.onOpened(camera) }
    override fun onClosed(camera: CameraDevice) = callbacks.forEach { it.onClosed(camera) }
    override fun onDisconnected(camera: CameraDevice) = callbacks.forEach { it.onDisconnected(camera) }
    override fun onError(camera: CameraDevice, error: Int) = callbacks.forEach { it.onError(camera, error) }
}

/** CameraX's Preview (camera-core, not served): the surface provider its preview requests go to (app/dispatch2/DispatchTask kind 11). */
class PreviewController(@JvmField val surfaceHandler: SurfaceProvider) {
    fun interface SurfaceProvider {
        fun provideSurface(request: surface.PreviewRequest)
    }
}

/** CameraX PreviewView's surface implementation (camera-view, not served): the pending request, its target and the surface texture it holds (kind 12). */
class SurfaceSession {
    @JvmField var pendingRequest: surface.PreviewRequest? = null
    @JvmField var pendingTarget: Any? = null
    @JvmField var resource: android.graphics.SurfaceTexture? = null
}
