package app.emoji;

import kunit.Unit;
import kotlin.jvm.functions.Function0;

import ui.modifier.ModifierGuard;

/**
 * A no-argument callback that runs action and always returns Unit. The modes differ only in how a
 * null action is treated. Modes 0, 3, 5, 10, 11, 13, 16 and any higher mode call it directly and
 * throw NullPointerException when it is null. Modes 1, 2, 6 to 9, 12, 14 and 15 skip a null
 * action.
 */
public final class NullableAction implements Function0 {
    public final int mode;
    public final Function0 action;

    public NullableAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.a;
            case 1: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 2: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 3:
                this.action.invoke();
                return Unit.a;
            case 4:
                // Mode 4 also skips the action whenever c_2.a() returns true.
                if (!ModifierGuard.isEnabled()) {
                    Function0 function = this.action;
                    if (function != null) {
                        function.invoke();
                    }
                }
                return Unit.a;
            case 5:
                this.action.invoke();
                return Unit.a;
            case 6: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 7: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 8: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 9: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 10:
                this.action.invoke();
                return Unit.a;
            case 11:
                this.action.invoke();
                return Unit.a;
            case 12: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 13:
                this.action.invoke();
                return Unit.a;
            case 14: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 15: {
                Function0 function = this.action;
                if (function != null) {
                    function.invoke();
                }
                return Unit.a;
            }
            case 16:
                this.action.invoke();
                return Unit.a;
            // Modes above 16 land here and need a non-null action.
            default:
                this.action.invoke();
                return Unit.a;
        }
    }
}
