/*
 * Re-runs one of two composables with values captured at construction, chosen by which constructor
 * built it. Mode 0 passes a PrivacyViewModel, two flags and three callbacks to
 * MiscUtils.ObserveViewModelState. Mode 1 passes four callbacks and two flags to
 * UiHelpers.ConfirmDialog. Both take the Composer from the first argument and derive fresh changed
 * flags from the captured value; the second argument is only type-checked.
 */
package privacy;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import core.MiscUtils;
import app.geometry.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrivacyScreenLambda implements Function2 {
    public final int mode;

    // A PrivacyViewModel in mode 0, a Function0 in mode 1
    public final Object content;
    public final int changed;
    public final boolean showPrivacy;
    public final boolean showDialog;
    public final Function0 onAccept;
    public final Function0 onDismiss;
    public final Function0 onPolicy;

  /**
   * This is the mode 0 constructor. content must be the view model, because invoke casts it back
   * to PrivacyViewModel.
   */
  public PrivacyScreenLambda(PrivacyViewModel content, boolean showPrivacy, boolean showDialog, Function0 onAccept, Function0 onDismiss, Function0 onPolicy, int changed) {
    this.mode = 0;
    this.content = content;
    this.showPrivacy = showPrivacy;
    this.showDialog = showDialog;
    this.onAccept = onAccept;
    this.onDismiss = onDismiss;
    this.onPolicy = onPolicy;
    this.changed = changed;
  }

  // Constructor for mode 1
  public PrivacyScreenLambda(Function0 onAccept, Function0 onDismiss, boolean showPrivacy, boolean showDialog, Function0 onPolicy, Function0 content, int arg5) {
    // arg5 fills the same changed slot that mode 0 uses for its flags.
    this.mode = 1;
    this.onAccept = onAccept;
    this.content = content;
    this.onDismiss = onDismiss;
    this.onPolicy = onPolicy;
    this.showPrivacy = showPrivacy;
    this.showDialog = showDialog;
    this.changed = arg5;
  }

    @Override
    public final Object invoke(Object arg6, Object arg7) {
    switch (this.mode) {
        case 0:
            {
                Composer v0 = (Composer) arg6;
                ((Integer) arg7).getClass();
                // Setting the low bit on the captured flags before updateChangedFlags matches what
                // mode 1 does below.
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                MiscUtils.ObserveViewModelState(((PrivacyViewModel) this.content), this.showPrivacy, this.showDialog, this.onAccept, this.onDismiss, this.onPolicy, v0, flags);
                return Unit.INSTANCE;
            }

        default:
            {
                Composer v0 = (Composer) arg6;
                ((Integer) arg7).getClass();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // The arguments follow this constructor's parameter order, not the order used in
                // mode 0. content is cast back to Function0 and passed after onPolicy.
                UiHelpers.ConfirmDialog(this.onAccept, this.onDismiss, this.showPrivacy, this.showDialog, this.onPolicy, (Function0) this.content, v0, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
