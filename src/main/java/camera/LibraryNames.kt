package camera

// CameraX's AndroidImageReaderProxy (camera-core) under the name the app's files use: an ImageReader behind CameraX's reader interface.

class ImageReaderProxy(val imageReader: android.media.ImageReader)
