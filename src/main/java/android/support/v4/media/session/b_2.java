package android.support.v4.media.session;

import java.util.Locale;

/**
 * Process-wide values the app keeps in statics.
 */
public final class b_2 {
    /** The system locale, captured once at start, before any per-app locale is applied. */
    public static Locale Y;

    private b_2() {
    }
}
