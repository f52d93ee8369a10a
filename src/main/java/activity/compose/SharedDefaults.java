/*
 * Creates a single LocalProvider when the class loads, from StateFactory.DEFAULT and the
 * MultipleSitesState.INSTANCE initial value.
 */
package activity.compose;

import composeruntime.LocalProvider;
import composeruntime.StateFactory;

public abstract class SharedDefaults {
    public static final LocalProvider defaultSettings;

    static {
        MultipleSitesState initialState = MultipleSitesState.INSTANCE;
        StateFactory factory = StateFactory.DEFAULT;
        defaultSettings = new LocalProvider(factory, initialState);
    }
}
