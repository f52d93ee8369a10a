/*
 * Holds the default elevation value, 8, set once when the class loads.
 */
package ui.theme;

public abstract class ElevationDefaults {
    public static final float defaultElevation;

    static {
        defaultElevation = 8;
    }
}
