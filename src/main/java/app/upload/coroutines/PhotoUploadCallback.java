/*
 * Turns photo list events into manager actions, with the action chosen by kind. Kind 0 previews
 * and kind 1 deletes the image at the given Integer index, returning whatever the manager's static
 * method returns. Any other kind receives a map of selected images and launches a
 * RestoreSelectedImages coroutine on the manager's rnScope.
 */
package app.upload.coroutines;

import Mk.X;

import bundle.ReactCoroutineScope;

import com.ok.rn.carrier.upload.viewmanager.WBRNPhotoUploadViewManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoUploadCallback implements Function1 {
    public final int kind;
    public final WBRNPhotoUploadViewManager manager;

    public PhotoUploadCallback(WBRNPhotoUploadViewManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        WBRNPhotoUploadViewManager manager = this.manager;
        switch (this.kind) {
            case 0:
                return WBRNPhotoUploadViewManager.previewImageAt(manager, (Integer) obj);
            case 1:
                return WBRNPhotoUploadViewManager.deleteImageAt(manager, (Integer) obj);
            default:
                // The argument must be a HashMap, otherwise the cast throws ClassCastException.
                // The map is passed to the coroutine as it is.
                HashMap selectedMap = (HashMap) obj;
                ReactCoroutineScope scope = manager.rnScope;
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = X.a;
                ReactCoroutineScope.launch(scope, Rk.o_2.a, new RestoreSelectedImages(selectedMap, manager, null), 2);
                // The launch is not awaited, so this returns Unit.INSTANCE at once while the
                // restore runs in the coroutine.
                return Unit.INSTANCE;
        }
    }
}
