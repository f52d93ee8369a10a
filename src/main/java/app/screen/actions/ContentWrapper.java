/*
 * Captures every argument of a LocationPermissionScreen.LocationPermissionDialog call and repeats
 * that call when invoked with a composer. The stored changedBits, with bit 0 set and passed
 * through J0.e_2.I, replace the integer given at invoke time, and defaults is forwarded unchanged.
 * The result is always Unit.
 */
package app.screen.actions;

import J0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    public final boolean hasPermission;

    public final boolean showRationale;

    public final Function0 onRequestPermission;

    public final Function0 onGrantClick;

    public final Function0 onDenyClick;

    public final Function0 onSettingsClick;

    public final Function1 onPermissionResult;

    public final Function2 content;

    /**
     * Caller's changed flags, reused on every call instead of the integer argument to invoke.
     */
    public final int changedBits;
    /**
     * Forwarded as is as the last argument of LocationPermissionDialog.
     */
    public final int defaults;

    public ContentWrapper(boolean hasPermission, boolean showRationale, Function0 onRequestPermission, Function0 onGrantClick, Function0 onDenyClick, Function0 onSettingsClick, Function1 onPermissionResult, Function2 content, int changedBits, int defaults) {
        this.hasPermission = hasPermission;
        this.showRationale = showRationale;
        this.onRequestPermission = onRequestPermission;
        this.onGrantClick = onGrantClick;
        this.onDenyClick = onDenyClick;
        this.onSettingsClick = onSettingsClick;
        this.onPermissionResult = onPermissionResult;
        this.content = content;
        this.changedBits = changedBits;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        q_2 composer = (q_2) object;
        ((Number) object2).intValue();
        // Bit 0 is forced on before the call, so for example a stored 6 becomes 7 and a stored 7
        // stays 7.
        int $composer2 = J0.e_2.I(this.changedBits | 1);
        LocationPermissionScreen.LocationPermissionDialog(this.hasPermission, this.showRationale, this.onRequestPermission, this.onGrantClick, this.onDenyClick, this.onSettingsClick, this.onPermissionResult, this.content, composer, $composer2, this.defaults);
        return Unit.INSTANCE;
    }
}
