// Stand-in for CameraX's androidx.camera.core.ImageInfo (androidx.camera:camera-core), not served
// here: the capture metadata an image writes into its EXIF builder.
package androidx.camera.core;

import androidx.camera.core.impl.utils.ExifData;

public interface ImageInfo {
    int getRotationDegrees();

    void populateExifData(ExifData.Builder exifBuilder);
}
