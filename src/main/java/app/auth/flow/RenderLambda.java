/*
 * Stores the arguments for ViewHelpers.ImageGalleryPicker, including the view model and a
 * SwitchLambda, and passes them back in constructor order each time it is invoked with a Composer.
 */
package app.auth.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.util.ViewHelpers;
import J0.e_2;
import androidx.compose.runtime.Composer;
import app.media3.MediaPickerViewModel;
import ok.feature.lambda.SwitchLambda;

public final class RenderLambda implements Function2 {
    public final int changed;
    public final MediaPickerViewModel viewModel;
    public final SwitchLambda processIntent;
    public final List items;
    public final int dirty1;
    public final int dirty3;
    public final boolean dirty2;

    public RenderLambda(List items, int dirty1, int dirty3, boolean dirty2, MediaPickerViewModel viewModel, SwitchLambda processIntent, int changed) {
        this.items = items;
        this.dirty1 = dirty1;
        this.dirty3 = dirty3;
        this.dirty2 = dirty2;
        this.viewModel = viewModel;
        this.processIntent = processIntent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is unboxed and discarded; the stored changed value, with its lowest bit
        // set and run through e_2.I, is sent instead.
        ViewHelpers.ImageGalleryPicker(this.items, this.dirty1, this.dirty3, this.dirty2, this.viewModel, this.processIntent, composer, e_2.I(this.changed | 1));
        return Unit.INSTANCE;
    }
}
