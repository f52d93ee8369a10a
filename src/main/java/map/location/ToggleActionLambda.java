/*
 * Composable call that passes two Function0 callbacks and a boolean to one of two functions:
 * AppUtils.FooterBar for variant 0 and AppUtil.confirmDialog for any other value. Each call also
 * gets the Composer and the stored flags with their lowest bit set.
 */
package map.location;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import app.util3.AppUtils;
import app.startup.AppUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleActionLambda implements Function2 {

    public final Function0 onTap;

    public final Function0 onDeny;

    public final boolean flag;

    public final int changedFlags;

    public final int variant;

    /**
     * onTap and onDeny share the Function0 type, so swapping them here still compiles but changes
     * which one each target call receives in that position.
     */
    public ToggleActionLambda(Function0 onTap, Function0 onDeny, boolean flag, int changedFlags, int variant) {
        this.variant = variant;
        this.onTap = onTap;
        this.onDeny = onDeny;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        switch (currentVariant) {
            case 0:
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AppUtils.FooterBar(this.onTap, this.onDeny, this.flag, composer, changed);
                return Unit.INSTANCE;
            default:
                int dialogChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AppUtil.confirmDialog(this.onTap, this.onDeny, this.flag, composer, dialogChanged);
                return Unit.INSTANCE;
        }
    }
}
