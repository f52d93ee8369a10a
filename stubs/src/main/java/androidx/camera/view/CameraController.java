// Stand-in for CameraX's androidx.camera.view.CameraController (androidx.camera:camera-view, not
// served here). The machine has no camera device, so a capture writes a small solid-grey JPEG of
// the stand-in sensor's size to the requested file, the way a real capture writes its frame there.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public abstract class CameraController {
    /** Width and height of the frames the stand-in sensor gives. */
    static final int FRAME_WIDTH = 64;
    static final int FRAME_HEIGHT = 48;

    final Context context;

    CameraController(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whether a camera is open, i.e. the controller is bound to a live lifecycle. */
    abstract boolean isCameraOpen();

    /**
     * Takes one photo into the file of [outputFileOptions] and reports on [executor]: saved with the
     * file's uri, or an error when no camera is open or the file can't be written.
     */
    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
            ImageCapture.OnImageSavedCallback imageSavedCallback) {
        if (!isCameraOpen()) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
            return;
        }
        File file = outputFileOptions.getFile();
        Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try {
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(
                    ImageCapture.ERROR_FILE_IO, "Failed to write temp file", e)));
            return;
        }
        Uri saved = Uri.fromFile(file);
        executor.execute(() -> imageSavedCallback.onImageSaved(new ImageCapture.OutputFileResults(saved)));
    }
}
