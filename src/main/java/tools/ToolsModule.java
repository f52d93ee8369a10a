package tools;

import app.flow3.CaseFunction;
import org.koin.core.module.Module;

/**
 * The map pages' routes, loader and view models, registered once when the class loads. ItemRegistry lists it.
 */
public abstract class ToolsModule {

    public static final Module module;

    static {
        CaseFunction registration = new CaseFunction(6);
        Module registry = new Module(false);
        registration.invoke(registry);
        module = registry;
    }

}
