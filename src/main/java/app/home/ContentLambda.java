/*
 * Holds the arguments of one of five composable calls and replays that call when invoked as a
 * Compose content lambda taking a Composer and a changed value. Each constructor fixes variant to
 * a value from 0 to 4 and stores its arguments in the shared untyped fields, whose meaning changes
 * per variant. invoke switches on variant, casts the fields back and calls the matching
 * composable, returning Unit. The field each argument lands in must match the cast order in
 * invoke, so a constructor and its case must be edited together.
 */
package app.home;

import app.post.ui.ComposeUtils;
import app.compose2.ImagePickerComponents;
import app.executor3.CrashState;
import app.exif.AppUtils;
import app.status.StatusController;
import app.ui3.StateHolder;
import androidx.compose.foundation.lazy.LazyListState;

import widgets.ComposeUi;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final int changed;
    public final Object kind;
    public final int modifier;
    public final Object items;
    public final Object label;
    public final Function onClick;

    public ContentLambda(Modifier modifier, List items, int featureIndex, String label, Function1 onClick, int changed) {
        this.variant = 0;
        this.kind = modifier;
        this.items = items;
        this.modifier = featureIndex;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Variant 1: the int callback goes into modifier, and the three Function0 values go into
     * items, label and onClick in that order; invoke passes them back in the same order.
     */
    public ContentLambda(Modifier modifier, int callback, Function0 bottomContent, Function0 endContent, Function0 param, int changed) {
        this.variant = 1;
        this.kind = modifier;
        this.modifier = callback;
        this.items = bottomContent;
        this.label = endContent;
        this.onClick = param;
        this.changed = changed;
    }

    /**
     * Variant 2: the Function0 parameter named modifier is stored in kind, not in a Modifier slot,
     * and is passed back as the third argument of SelectedImagesRow.
     */
    public ContentLambda(List items, int featureIndex, Function0 modifier, Function2 label, Function1 onClick, int changed) {
        this.variant = 2;
        this.items = items;
        this.modifier = featureIndex;
        this.kind = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Variants 3 and 4 differ from variants 0 to 2: the flag argument sits in the modifier field
     * and feeds updateFlags, while changed is forwarded unmodified as the last argument.
     */
    public ContentLambda(LazyListState item, StateHolder viewModel, Function1 callback, Function1 param, int flag, int changed) {
        this.variant = 3;
        this.kind = item;
        this.items = viewModel;
        this.onClick = callback;
        this.label = param;
        this.modifier = flag;
        this.changed = changed;
    }

    public ContentLambda(Modifier modifier, StatusController state, Function2 onDismiss, ComposableLambda message, int flag, int type) {
        this.variant = 4;
        this.kind = modifier;
        this.items = state;
        this.label = onDismiss;
        this.onClick = message;
        this.modifier = flag;
        this.changed = type;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)rawComposer;
                ((Number)rawChanged).intValue();
                // The incoming changed argument is only unboxed; flags come from the captured
                // changed value with bit 0 set, then go through updateFlags. For example, a
                // captured 4 becomes 5 before the call.
                int flags = ComposerUtils.updateFlags(this.changed | 1);
                ComposeUi.ItemSelector((Modifier)this.kind, (List)this.items, this.modifier, (String)this.label, (Function1)this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)rawComposer;
                ((Number)rawChanged).intValue();
                int flags = ComposerUtils.updateFlags(this.changed | 1);
                ComposeUtils.CameraControlBar((Modifier)this.kind, this.modifier, (Function0)this.items, (Function0)this.label, (Function0)this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)rawComposer;
                ((Number)rawChanged).intValue();
                int flags = ComposerUtils.updateFlags(this.changed | 1);
                ImagePickerComponents.SelectedImagesRow((List)this.items, this.modifier, (Function0)this.kind, (Function2)this.label, (Function1)this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)rawComposer;
                ((Number)rawChanged).intValue();
                int flags = ComposerUtils.updateFlags(this.modifier | 1);
                CrashState.GroupContent((LazyListState)this.kind, (StateHolder)this.items, (Function1)this.onClick, (Function1)this.label, composer, flags, this.changed);
                return Unit.INSTANCE;
            }
            // Reached only by variant 4, since the constructors set no other value above 3.
            default: {
                Composer composer = (Composer)rawComposer;
                ((Number)rawChanged).intValue();
                int flags = ComposerUtils.updateFlags(this.modifier | 1);
                AppUtils.ProgressContainer((Modifier)this.kind, (StatusController)this.items, (Function2)this.label, (ComposableLambda)this.onClick, composer, flags, this.changed);
                return Unit.INSTANCE;
            }
        }
    }

}
