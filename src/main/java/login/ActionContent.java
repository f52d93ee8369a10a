/*
 * Adapts a composable section call to Kotlin's two-argument function form. Invoke takes a Composer
 * and an Integer, then calls AppUtils.ActionSection for kind 0 or AppUtils.CodeSection for any
 * other kind. Both calls get the stored action and LoginViewModel.
 */
package login;

import app.login2.ActionType;

import app.exif.AppUtils;

import androidx.compose.runtime.Composer;
import compose.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final int kind;
    public final ActionType action;
    public final LoginViewModel tracker;
    public final int $$changed;

    public ActionContent(ActionType actionType, LoginViewModel loginViewModel, int changed, int kind) {
        this.kind = kind;
        this.action = actionType;
        this.tracker = loginViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch passes the stored $$changed ORed with 1 through
        // ComposerUtils.updateChangedFlags. The branches differ only in which section they render.
        switch (this.kind) {
            case 0:
                ((Integer) p1).intValue();
                AppUtils.ActionSection(this.action, this.tracker, (Composer) p0, ComposerUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p1).intValue();
                AppUtils.CodeSection(this.action, this.tracker, (Composer) p0, ComposerUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p1).intValue();
                AppUtils.CodeSection(this.action, this.tracker, (Composer) p0, ComposerUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
