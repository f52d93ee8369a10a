/*
 * Builds an error log message from a stored Throwable only when invoke is called, with the variant
 * choosing the wording.
 */
package app.map2;

import app.flash.StringConcatHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorLogMessage implements Function0 {
    public final int variant;
    public final Throwable throwable;

    public ErrorLogMessage(int i, Throwable th) {
        this.variant = i;
        this.throwable = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return StringConcatHelper.concat("Error getting current location: ", this.throwable.getMessage());
            case 1:
                // Cases 1 and default append the throwable itself, that is its toString with class
                // name and message, while cases 0 and 2 use only getMessage, which can be null.
                return "loadData error, the response is : " + this.throwable;
            case 2:
                return StringConcatHelper.concat("Failed to search places in city：", this.throwable.getMessage());
            default:
                return "FAIL " + this.throwable + " ";
        }
    }
}
