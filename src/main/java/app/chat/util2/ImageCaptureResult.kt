package app.chat.util2

/** CameraX's saved-photo result under the name app/dispatch5/LambdaDispatcher (kind 25) uses. */
typealias ImageCaptureResult = androidx.camera.core.ImageCapture.OutputFileResults
