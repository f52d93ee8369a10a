package cameracompat

// CameraX's camera2 characteristics (its stand-in in stubs/) under the name the app's files use.

typealias CameraCharacteristicsCompat = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
