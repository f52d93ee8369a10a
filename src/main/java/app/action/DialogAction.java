/*
 * Replays a confirm dialog as a Function2 taking a Composer and an Integer, holding the message
 * and three callbacks for positive, negative and dismiss. caseIndex 0 calls
 * CommonHelpers.showConfirmDialog, and any other value calls showConfirmDialogSimple, both with
 * the same arguments.
 */
package app.action;

import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;
import app.util6.CommonHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogAction implements Function2 {
    public final int caseIndex;
    public final int changedFlags;
    public final String message;
    public final Function0 onDismiss;
    public final Function0 onNegative;
    public final Function0 onPositive;

    /**
     * Parameter order differs from field order. i is the change flags and i2 the caseIndex, and
     * the three functions map in order to onPositive, onNegative and onDismiss.
     */
    public DialogAction(String str, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.caseIndex = i2;
        this.message = str;
        this.onPositive = function0;
        this.onNegative = function02;
        this.onDismiss = function03;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen inside each branch, so a wrong argument type fails with
        // ClassCastException whichever case runs. The flags get their lowest bit set, so 2 becomes
        // 3.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CommonHelpers.showConfirmDialog(this.message, this.onPositive, this.onNegative, this.onDismiss, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommonHelpers.showConfirmDialogSimple(this.message, this.onPositive, this.onNegative, this.onDismiss, composer2, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
