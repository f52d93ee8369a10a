/*
 * Stores the arguments for ComposeUtils.PhotoPickerSection and makes that call again each time it
 * is invoked with a composer, passing the same row count, list and callbacks every time.
 */
package app.auth.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.post.ui.ComposeUtils;
import J0.e_2;
import J0.q_2;

public final class LayoutContentLambda implements Function2 {
    public final int changed;
    public final int itemsPerRow;
    public final Function1 onImageSelected;
    public final Function2 onPhotoTaken;
    public final Function0 onStartCamera;
    public final Function0 onStopCamera;
    public final List photoList;

    /**
     * The list is kept by reference, so later changes to it show up in the next call.
     */
    public LayoutContentLambda(int itemsPerRow, List photoList, Function0 onStartCamera, Function0 onStopCamera, Function2 onPhotoTaken, Function1 onImageSelected, int changed) {
        this.itemsPerRow = itemsPerRow;
        this.photoList = photoList;
        this.onStartCamera = onStartCamera;
        this.onStopCamera = onStopCamera;
        this.onPhotoTaken = onPhotoTaken;
        this.onImageSelected = onImageSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Number) obj2).intValue();
        // The int argument is dropped; the stored changed value, with its lowest bit set, goes
        // through e_2.I.
        ComposeUtils.PhotoPickerSection(this.itemsPerRow, this.photoList, this.onStartCamera, this.onStopCamera, this.onPhotoTaken, this.onImageSelected, composer, e_2.I(this.changed | 1));
        return Unit.INSTANCE;
    }
}
