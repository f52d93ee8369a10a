// Stand-in for CameraX's androidx.camera.core.ImageCaptureException (camera-core, not served here):
// a failed capture with its ImageCapture error code.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    /** One of the ImageCapture.ERROR_ codes. */
    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
