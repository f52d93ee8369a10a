/*
 * Wraps a NavController in a no-argument function that calls StringBuilderHelper.navigateBack on
 * it and returns Unit. All three branches of the switch do the same thing, so the kind value does
 * not change behaviour.
 */
package login;

import androidx.navigation.NavController;

import app.util.StringBuilderHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public final int kind;
    public final NavController navController;

    /**
     * The controller is captured at construction, so every invoke navigates that same controller.
     */
    public NavigateBackAction(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilderHelper.navigateBack(this.navController);
                return Unit.INSTANCE;
            case 1:
                StringBuilderHelper.navigateBack(this.navController);
                return Unit.INSTANCE;
            default:
                StringBuilderHelper.navigateBack(this.navController);
                return Unit.INSTANCE;
        }
    }
}
