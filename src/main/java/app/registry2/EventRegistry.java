/*
 * Holds one static LinkedHashMap shared process-wide, which iterates in insertion order.
 */
package app.registry2;

import java.util.LinkedHashMap;

public abstract class EventRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap();
}
