package app.pending;

import java.util.ArrayList;

public abstract class PendingRegistry {
    public static final ArrayList entries = new ArrayList();

    // Any non-null entry is rejected; a null entry is skipped.
    public static void flush() {
        // With an empty list the loop never runs and flush returns without effect.
        for (Object entry : entries) {
            if (entry != null) {
                throw new ClassCastException();
            }
            continue;
        }
    }
}
