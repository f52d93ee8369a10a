// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view, not served here): the view
// the camera's preview is drawn in. With no camera device, it shows the stand-in sensor's solid
// grey frame while a controller is set, and black otherwise.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public final class PreviewView extends FrameLayout {
    private CameraController controller;

    public PreviewView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Shows the preview of [controller]'s camera; null shows none. */
    public void setController(CameraController controller) {
        this.controller = controller;
        setBackgroundColor(controller != null ? Color.GRAY : Color.BLACK);
    }

    public CameraController getController() {
        return controller;
    }
}
