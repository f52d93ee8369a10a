/*
 * Produces a log line that pairs a fixed label with a boolean flag, built only when invoke runs;
 * for example variant 2 with true gives "isFirst=true".
 */
package app.map2;

import kotlin.jvm.functions.Function0;

public final class FlagLogMessage implements Function0<String> {
    public final int variant;
    public final boolean flag;

    public FlagLogMessage(int i, boolean z) {
        this.variant = i;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        switch (this.variant) {
            case 0:
                return "Location permission changed: " + this.flag;
            case 1:
                return "isLogin() " + this.flag;
            case 2:
                return "isFirst=" + this.flag;
            // Any variant other than 0, 1 or 2 gets the policy-check label.
            default:
                return "isPolicyChecked " + this.flag;
        }
    }
}
