package app.items2;

import app.compose.content.LambdaDispatcher;
import app.scope.ScopeRegistry;

/**
 * Holds a registry built once when the class is first loaded. ItemRegistry lists it first.
 */
public abstract class ConfigHolder {

    public static final ScopeRegistry defaultSettings;

    static {
        // The dispatcher fills the fresh registry with its definitions.
        LambdaDispatcher dispatcher = new LambdaDispatcher(29);
        ScopeRegistry registry = new ScopeRegistry(false);
        dispatcher.invoke(registry);
        defaultSettings = registry;
    }

}
