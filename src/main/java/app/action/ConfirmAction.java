/*
 * Replays a row of dialog buttons as a Function2 over a Composer and an Integer. It passes the
 * stored confirm callback and two DialogButtons, with adjusted change flags. caseIndex 0 draws
 * ComposeUtils.ActionButtons, and every other value draws ViewHelpers.ImageActionsRow with the
 * same arguments.
 */
package app.action;

import app.chat.ui.ComposeUtils;
import app.dialog2.DialogButton;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.util.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmAction implements Function2 {
    public final int caseIndex;
    public final int changedFlags;
    public final DialogButton onClick;
    public final Function0 onConfirm;
    public final DialogButton target;

    public ConfirmAction(Function0 onConfirm, DialogButton target, DialogButton onClick, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onConfirm = onConfirm;
        this.target = target;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 picks ActionButtons; 1, 2 or any negative value all end in the default branch.
        switch (this.caseIndex) {
            case 0:
                // The lowest bit is set on the stored flags before updateChangedFlags, so 4
                // becomes 5. The Integer argument is unboxed and not used.
                int buttonFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                final DialogButton onClick2 = this.onClick;
                ComposeUtils.ActionButtons(this.onConfirm, this.target, onClick2, composer, buttonFlags);
                return Unit.INSTANCE;
            default:
                int rowFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                final DialogButton onClick3 = this.onClick;
                ViewHelpers.ImageActionsRow(this.onConfirm, this.target, onClick3, composer, rowFlags);
                return Unit.INSTANCE;
        }
    }
}
