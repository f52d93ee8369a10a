/*
 * Builds a static table indexed by Lifecycle.Event ordinal that maps ON_RESUME to 1 and every
 * other event to 0, for use as switch labels.
 */
package app.cityselect;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If ON_RESUME is absent at runtime, the NoSuchFieldError is swallowed and every entry
        // stays 0.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
