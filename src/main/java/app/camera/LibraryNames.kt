package app.camera

import android.hardware.camera2.CameraDevice
import app.concurrent.HandlerRef

// Camera2 device access as app/runtime/TypedHolder kind 26 keeps it, by API level.

typealias CameraTraits = android.hardware.camera2.CameraCharacteristics

/** API 24 to 27: the device with the handler its callbacks run on. */
open class DeviceAccessV24(val device: CameraDevice, val handler: HandlerRef?)

/** API 28 and above: the device alone. */
class DeviceAccessV28(device: CameraDevice, handler: HandlerRef?) : DeviceAccessV24(device, handler)

/** maps-compose's camera state (app/map/MapListLambda kind 0 centres it). */
typealias MapCameraState = com.google.maps.android.compose.CameraPositionState
