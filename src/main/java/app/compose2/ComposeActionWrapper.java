/*
 * Wraps a no-argument Kotlin function so it can be passed on as a Function0 that returns Unit,
 * with kind choosing how the call is made. Kinds 11, 19, 20, 21, 22 and 26 tolerate a null action.
 * Kinds 19 and 26 also skip the call while ModifierGuard.isEnabled() returns true. Every other
 * kind calls action directly.
 */
package app.compose2;

import ui.modifier.ModifierGuard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeActionWrapper implements Function0 {
    /**
     * May be null only for the kinds that check it. For any other kind, a null action makes invoke
     * throw NullPointerException.
     */
    public final Function0 action;
    /**
     * Selects the branch in invoke. Values outside 0 to 28 fall to default and behave like the
     * direct-call kinds.
     */
    public final int kind;

    public ComposeActionWrapper(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // The action's own return value is dropped in every branch, so callers always receive
        // Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                // Kind 11 copies the field into a local and calls it only when it is non-null.
                // With no action it just returns Unit.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                // Skipped while the guard reports it is active.
                if (!ModifierGuard.isEnabled()) {
                    Function0 function02 = this.action;
                    if (function02 != null) {
                        function02.invoke();
                    }
                }
                // Unit is returned whether the action ran or was skipped, so a caller cannot tell
                // a guarded skip from a real call.
                return Unit.INSTANCE;
            case 20:
                // Kinds 20, 21 and 22 follow the same null-tolerant path as kind 11.
                Function0 function03 = this.action;
                if (function03 != null) {
                    function03.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                Function0 function04 = this.action;
                if (function04 != null) {
                    function04.invoke();
                }
                return Unit.INSTANCE;
            case 22:
                Function0 function05 = this.action;
                if (function05 != null) {
                    function05.invoke();
                }
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                // Kind 26 checks the guard before the null check, exactly like kind 19.
                if (!ModifierGuard.isEnabled()) {
                    Function0 function06 = this.action;
                    if (function06 != null) {
                        function06.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // A kind such as 29 or -1 lands here and needs a non-null action.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
