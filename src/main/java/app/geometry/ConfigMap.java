/*
 * Wraps a HashMap as a ModuleInfoMap; getValues returns the very map passed in, so changes made
 * through either reference are seen by both.
 */
package app.geometry;

import java.util.HashMap;
import java.util.Map;

import moduleinfo.ModuleInfoMap;

public final class ConfigMap implements ModuleInfoMap {
    public final HashMap values;

    public ConfigMap(HashMap values) {
        this.values = values;
    }

    @Override
    public Map getValues() {
        return this.values;
    }
}
