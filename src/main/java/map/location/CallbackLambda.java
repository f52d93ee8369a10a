/*
 * Zero-argument action that hands one fixed value, chosen by variant, to a stored Function1 and
 * then returns Unit. The event variants create a fresh event object on each call, while ShowEvent
 * and DismissAction pass their shared INSTANCE.
 */
package map.location;

import events.OpenEvent;
import events.RefreshEvent;
import events.CloseEvent;
import actions.DismissAction;
import dialog.ShowEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function0 {

    public final int variant;

    public final Function1 callback;

    public CallbackLambda(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant except 4 calls callback without a null check, so callback must be non-null
        // for those variants.
        switch (this.variant) {
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            // Variants 1 and 6 both send a new RefreshEvent, and variants 2 and 3 both send null.
            case 1:
                RefreshEvent refreshEvent = new RefreshEvent();
                this.callback.invoke(refreshEvent);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 4:
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(ShowEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            case 5:
                OpenEvent openEvent = new OpenEvent();
                this.callback.invoke(openEvent);
                return Unit.INSTANCE;
            case 6:
                RefreshEvent otherRefreshEvent = new RefreshEvent();
                this.callback.invoke(otherRefreshEvent);
                return Unit.INSTANCE;
            case 7:
                CloseEvent closeEvent = new CloseEvent();
                this.callback.invoke(closeEvent);
                return Unit.INSTANCE;
            // Any variant outside 0 through 7, negatives included, lands here and sends
            // DismissAction.INSTANCE.
            default:
                DismissAction dismissAction = DismissAction.INSTANCE;
                this.callback.invoke(dismissAction);
                return Unit.INSTANCE;
        }
    }
}
