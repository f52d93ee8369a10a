/*
 * Stores the arguments of five different calls in one class and makes the call chosen by kind each
 * time it is invoked with a composer and an int. Each constructor fixes kind and places its
 * arguments into the shared Object fields, so one field holds a different type per kind. invoke
 * casts every field back to exactly the type that kind's constructor accepted, which holds only
 * while objects come from these constructors.
 */
package app.auth.flow;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.helpers.AppUtils;
import app.post.ui.ComposeUtils;
import parcel.ParcelWriter;
import lists.ListCopier;
import app.ui.compose2.ChatInputFieldKt;
import a1.p_2;
import J1.E_2;
import s1.l_2;
import V0.o_2;
import J0.e_2;
import J0.q_2;
import loadstate.LoadState;

public final class ContentLambda implements Function2 {
    /**
     * Selects the call in invoke: 0 ImagePickerContent, 1 showItemList, 2 ParcelWriter.Content, 3
     * ChatInputField, 4 LoadStateContent; no constructor sets any other value.
     */
    public final int kind;
    public final Object effectState;
    public final int changed;
    public final Object captureState;
    public final int changed1;
    public final Object uiState;
    public final Object onClick;
    public final Object onPhotoTaken;
    public final Object intent;

    /**
     * Kind 1: onPhotoTaken holds the o_2, captureState the String, effectState the List, uiState
     * and intent the two Function2 values, and onClick the Function1.
     */
    public ContentLambda(o_2 onPhotoTaken, String captureState, List effectState, int changed, Function2 uiState, Function2 intent, Function1 onClick, int changed1) {
        this.kind = 1;
        this.onPhotoTaken = onPhotoTaken;
        this.captureState = captureState;
        this.effectState = effectState;
        this.changed = changed;
        this.uiState = uiState;
        this.intent = intent;
        this.onClick = onClick;
        this.changed1 = changed1;
    }

    /**
     * Kind 3: the p_2 and E_2 go to effectState and uiState, the three Function1 values to
     * onClick, onPhotoTaken and captureState, and the o_2 to intent.
     */
    public ContentLambda(p_2 effectState, E_2 uiState, Function1 onClick, Function1 onPhotoTaken, int changed, Function1 captureState, o_2 intent, int changed1) {
        this.kind = 3;
        this.effectState = effectState;
        this.uiState = uiState;
        this.onClick = onClick;
        this.onPhotoTaken = onPhotoTaken;
        this.changed = changed;
        this.captureState = captureState;
        this.intent = intent;
        this.changed1 = changed1;
    }

    /**
     * Kind 4: effectState holds the o_2, onClick the LoadState, uiState, onPhotoTaken and intent
     * the three Function2 values, and captureState the Function0.
     */
    public ContentLambda(o_2 effectState, LoadState onClick, Function2 uiState, Function2 onPhotoTaken, Function2 intent, Function0 captureState, int changed, int changed1) {
        this.kind = 4;
        this.effectState = effectState;
        this.onClick = onClick;
        this.uiState = uiState;
        this.onPhotoTaken = onPhotoTaken;
        this.intent = intent;
        this.captureState = captureState;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 2: effectState and captureState hold the two Strings, uiState the l_2, and intent the
     * Map.
     */
    public ContentLambda(String effectState, l_2 uiState, String captureState, Function1 onClick, Function1 onPhotoTaken, Map intent, int changed, int changed1) {
        this.kind = 2;
        this.effectState = effectState;
        this.uiState = uiState;
        this.captureState = captureState;
        this.onClick = onClick;
        this.onPhotoTaken = onPhotoTaken;
        this.intent = intent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 0: the two Function0 values go to captureState and intent, in that order.
     */
    public ContentLambda(int changed, List effectState, Function2 uiState, Function1 onClick, Function1 onPhotoTaken, Function0 captureState, Function0 intent, int changed1) {
        this.kind = 0;
        this.changed = changed;
        this.effectState = effectState;
        this.uiState = uiState;
        this.onClick = onClick;
        this.onPhotoTaken = onPhotoTaken;
        this.captureState = captureState;
        this.intent = intent;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        Number number = (Number) obj2;
        switch (this.kind) {
            case 0:
                number.intValue();
                // Every branch but the last passes changed as a plain int and sends changed1, with
                // its lowest bit set, through e_2.I as the final argument.
                ComposeUtils.ImagePickerContent(this.changed, (List) this.effectState, (Function2) this.uiState, (Function1) this.onClick, (Function1) this.onPhotoTaken, (Function0) this.captureState, (Function0) this.intent, composer, e_2.I(this.changed1 | 1));
                break;
            case 1:
                AppUtils.showItemList((o_2) this.onPhotoTaken, (String) this.captureState, (List) this.effectState, this.changed, (Function2) this.uiState, (Function2) this.intent, (Function1) this.onClick, composer, e_2.I(this.changed1 | 1));
                break;
            case 2:
                number.intValue();
                ParcelWriter.Content((String) this.effectState, (l_2) this.uiState, (String) this.captureState, (Function1) this.onClick, (Function1) this.onPhotoTaken, (Map) this.intent, this.changed, composer, e_2.I(this.changed1 | 1));
                break;
            case 3:
                number.intValue();
                ChatInputFieldKt.ChatInputField((p_2) this.effectState, (E_2) this.uiState, (Function1) this.onClick, (Function1) this.onPhotoTaken, this.changed, (Function1) this.captureState, (o_2) this.intent, composer, e_2.I(this.changed1 | 1));
                break;
            default:
                number.intValue();
                // Kind 4 swaps the roles: changed, with its lowest bit set, goes through e_2.I and
                // changed1 is passed unchanged last, so that constructor's two ints must come in
                // this order.
                ListCopier.LoadStateContent((o_2) this.effectState, (LoadState) this.onClick, (Function2) this.uiState, (Function2) this.onPhotoTaken, (Function2) this.intent, (Function0) this.captureState, composer, e_2.I(this.changed | 1), this.changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
