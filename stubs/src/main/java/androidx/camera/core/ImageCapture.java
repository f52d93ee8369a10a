// Stand-in for CameraX's androidx.camera.core.ImageCapture (androidx.camera:camera-core), which no
// registry serves here: only the nested types the app's camera page uses to ask for a photo file.
package androidx.camera.core;

import android.net.Uri;

import java.io.File;

public final class ImageCapture {
    /** The photo could not be written to the requested output. */
    public static final int ERROR_FILE_IO = 1;
    /** No camera is open: the controller is not bound to a live lifecycle. */
    public static final int ERROR_CAMERA_CLOSED = 3;

    private ImageCapture() {
    }

    /** Where a captured photo is written: a file. */
    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        /** The file the photo goes to. */
        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What a saved capture reports: the uri of the written file. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Told once per capture, on the caller's executor, whether the photo was saved. */
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
