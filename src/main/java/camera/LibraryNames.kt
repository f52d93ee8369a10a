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
