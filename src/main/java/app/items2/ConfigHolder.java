package app.items2;

import app.compose.content.LambdaDispatcher;
import org.koin.core.module.Module;

/**
 * Holds a registry built once when the class is first loaded. ItemRegistry lists it first.
 */
public abstract class ConfigHolder {

    public static final Module defaultSettings;

    static {
        // The dispatcher fills the fresh registry with its definitions.
        LambdaDispatcher dispatcher = new LambdaDispatcher(29);
        Module registry = new Module(false);
        dispatcher.invoke(registry);
        defaultSettings = registry;
    }

}
