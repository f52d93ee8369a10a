/*
 * Runs one fixed action when called as a zero-argument Kotlin function: it passes the stored view
 * model, navigation controller and releasable to CursorColumnUtils.runAction and returns Unit. The
 * variant field picks a switch branch, but both branches make the same call, so every variant
 * value behaves the same.
 */
package app.map2;

import androidx.navigation.NavController;

import app.cursor.CursorColumnUtils;

import app.release.Releasable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int variant;
    public final MapLocationViewModel viewModel;
    public final NavController navController;
    public final Releasable releasable;

    public ActionRunner(MapLocationViewModel mapLocationViewModel, NavController navController, Releasable releasable, int i) {
        this.variant = i;
        this.viewModel = mapLocationViewModel;
        this.navController = navController;
        this.releasable = releasable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 and default are identical; a new case is needed only if some variant must act
        // differently.
        switch (this.variant) {
            case 0:
                CursorColumnUtils.runAction(this.viewModel, this.navController, this.releasable);
                return Unit.INSTANCE;
            default:
                CursorColumnUtils.runAction(this.viewModel, this.navController, this.releasable);
                return Unit.INSTANCE;
        }
    }
}
