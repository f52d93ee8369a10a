// Stand-in for CameraX's androidx.camera.core.ImageProxy (androidx.camera:camera-core), which no
// registry serves here: only the members the app's image conversions read (app/util/MiscUtils.kt).
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    /** An android.graphics.ImageFormat / PixelFormat code. */
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    /** One plane of pixel data. */
    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
