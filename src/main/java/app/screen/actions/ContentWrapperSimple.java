/*
 * Stores the arguments of a LocationPermissionScreen.ConfirmationDialog call and replays them with
 * the composer passed to invoke. Unlike the wrapper for LocationPermissionDialog it keeps no
 * permission result callback and no defaults value. The flags passed on are the stored ones with
 * bit 0 set, run through J0.e_2.I, and Unit is always returned.
 */
package app.screen.actions;

import J0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperSimple implements Function2 {

    public final boolean hasPermission;

    public final boolean showRationale;

    public final Function0 onRequestPermission;

    public final Function0 onGrantClick;

    public final Function0 onDenyClick;

    public final Function0 onSettingsClick;

    public final Function2 content;

    /**
     * Set from the constructor's changed argument and used instead of the integer passed to
     * invoke.
     */
    public final int changedBits;

    public ContentWrapperSimple(boolean hasPermission, boolean showRationale, Function0 onRequestPermission, Function0 onGrantClick, Function0 onDenyClick, Function0 onSettingsClick, Function2 content, int changed) {
        this.hasPermission = hasPermission;
        this.showRationale = showRationale;
        this.onRequestPermission = onRequestPermission;
        this.onGrantClick = onGrantClick;
        this.onDenyClick = onDenyClick;
        this.onSettingsClick = onSettingsClick;
        this.content = content;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        q_2 composer2 = (q_2) composer;
        ((Number) changed).intValue();
        // For example a stored 4 becomes 5 before J0.e_2.I is applied.
        int $composer2 = J0.e_2.I(this.changedBits | 1);
        Function0 onSettingsClick = this.onSettingsClick;
        Function2 content = this.content;
        LocationPermissionScreen.ConfirmationDialog(this.hasPermission, this.showRationale, this.onRequestPermission, this.onGrantClick, this.onDenyClick, onSettingsClick, content, composer2, $composer2);
        return Unit.INSTANCE;
    }
}
