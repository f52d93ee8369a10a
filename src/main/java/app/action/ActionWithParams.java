/*
 * Stores every argument of an alert-dialog call so it can be replayed later as a Kotlin Function2
 * taking a Composer and an Integer. Each invoke redraws the same content by passing the stored
 * values, with the current composer, to ComposeUtils.AlertDialogContent.
 */
package app.action;

import app.chat.ui.ComposeUtils;
import androidx.compose.ui.text.AnnotatedString;
import app.dialog2.DialogButton;
import app.dialog2.DialogCloseIcon;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionWithParams implements Function2 {
    public final String cityName;
    public final boolean state;
    public final String title;
    public final AnnotatedString config;
    public final Function0 onConfirm;
    public final DialogButton onClick;
    public final DialogButton onCancel;
    public final DialogCloseIcon closeIcon;
    public final DialogProperties properties;
    public final int changedFlags;

    public ActionWithParams(String cityName, boolean state, String title, AnnotatedString config, Function0 onConfirm, DialogButton onClick, DialogButton onCancel, DialogCloseIcon closeIcon, DialogProperties properties, int changedFlags) {
        this.cityName = cityName;
        this.state = state;
        this.title = title;
        this.config = config;
        this.onConfirm = onConfirm;
        this.onClick = onClick;
        this.onCancel = onCancel;
        this.closeIcon = closeIcon;
        this.properties = properties;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The integer is unboxed and then ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags recorded at construction get their lowest bit set before
        // ComposerUtils.updateChangedFlags adjusts them; with changedFlags 6, the value passed in
        // is 7.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        DialogCloseIcon closeIcon = this.closeIcon;
        final DialogProperties properties = this.properties;
        ComposeUtils.AlertDialogContent(this.cityName, this.state, this.title, this.config, this.onConfirm, this.onClick, this.onCancel, closeIcon, properties, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
