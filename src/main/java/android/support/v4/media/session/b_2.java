package android.support.v4.media.session;

import java.util.Locale;

/**
 * Process-wide values the app keeps in statics.
 */
public final class b_2 {
    /** The system locale, captured once at start, before any per-app locale is applied. */
    public static Locale Y;

    /** An outlined String.valueOf: the value's text for a log line, "null" for null. */
    public static String F(Object value) {
        return String.valueOf(value);
    }

    private b_2() {
    }
}
