/*
 * Re-runs the ConsentDialog composable with the values captured at construction each time Compose
 * calls it with a Composer. It keeps no state beyond those captured values, so every call renders
 * the same arguments.
 */
package privacy;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import android.text.Spanned;

import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogTextLambda implements Function2 {
    public final boolean enabled;
    public final String text;
    public final Spanned styledText;
    public final boolean showPrivacy;
    public final boolean showDialog;
    public final Function0 onAccept;
    public final Function0 onDismiss;
    public final int changed;

    public DialogTextLambda(boolean enabled, String text, Spanned styledText, boolean showPrivacy,
                   boolean showDialog, Function0 onAccept, Function0 onDismiss, int changed) {
        this.enabled = enabled;
        this.text = text;
        this.styledText = styledText;
        this.showPrivacy = showPrivacy;
        this.showDialog = showDialog;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        Composer composerArg = (Composer) composer;
        Integer intArg = (Integer) arg;
        // The value of the second argument is not used. The cast and unboxing only fail fast on a
        // null or non-Integer argument.
        intArg.intValue();
        // The low bit is set on the captured flags, and updateChangedFlags adjusts them before
        // they become ConsentDialog's final flags argument.
        AppUtils.ConsentDialog(this.enabled, this.text, this.styledText, 
                               this.showPrivacy, this.showDialog, this.onAccept, 
                               this.onDismiss, composerArg, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
