// Stand-in for CameraX's androidx.camera.view.LifecycleCameraController (camera-view, not served
// here): the camera is open while the lifecycle it is bound to is not destroyed.
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {
    private LifecycleOwner lifecycleOwner;

    public LifecycleCameraController(Context context) {
        super(context);
    }

    /** Opens the camera for as long as [lifecycleOwner] lives. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    boolean isCameraOpen() {
        return lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
