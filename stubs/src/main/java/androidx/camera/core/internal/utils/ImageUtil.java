// Stand-in for CameraX's androidx.camera.core.internal.utils.ImageUtil (androidx.camera:camera-core),
// not served here: only its encoding failure.
package androidx.camera.core.internal.utils;

public final class ImageUtil {
    private ImageUtil() {
    }

    /** An image could not be encoded. */
    public static final class CodecFailedException extends Exception {
        public CodecFailedException(String message) {
            super(message);
        }
    }
}
