// Stand-in for CameraX's androidx.camera.core.impl.utils.ExifOutputStream (androidx.camera:camera-core),
// not served here: it passes the JPEG through unchanged and keeps the EXIF data it was given (the
// real one splices an APP1 segment in).
package androidx.camera.core.impl.utils;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public final class ExifOutputStream extends FilterOutputStream {
    public final ExifData exifData;

    public ExifOutputStream(OutputStream out, ExifData exifData) {
        super(out);
        this.exifData = exifData;
    }
}
