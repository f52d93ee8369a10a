/*
 * Wraps a zero-argument callback as a Kotlin Function0 whose invoke runs that callback and returns
 * Unit, with the int variant picking the branch. Most variants only invoke the callback. Variant 1
 * also writes a log entry through AppServices.cityNavigator tagged "MapLocationScreen", and
 * variants 4, 5 and 19 accept a null callback.
 */
package app.map2;

import app.AppServices;
import app.di.ConstantProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int variant;
    public final Function0 callback;

    /**
     * The callback may be null only for variants 4, 5 and 19; every other branch calls invoke on
     * it directly, so a null callback there throws NullPointerException.
     */
    public CallbackInvoker(int i, Function0 function0) {
        this.variant = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            // The log call comes after the callback returns, so if the callback throws, no log
            // entry is written.
            case 1:
                this.callback.invoke();
                // Each invocation passes the screen tag, a null second argument and a new
                // ConstantProvider built with 5.
                AppServices.cityNavigator.log("MapLocationScreen", null, new ConstantProvider(5));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                // With a null callback this variant does nothing and just returns Unit.
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Any variant outside 0 to 28, negatives included, ends up here and invokes the
            // callback with no null check.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
