package service;

import app.config.ConfigBlock;
import org.koin.core.module.Module;

/**
 * The sign-in providers and auth services, registered once when the class loads. ItemRegistry lists it.
 */
public abstract class ServiceModule {

    public static final Module module;

    static {
        ConfigBlock registration = new ConfigBlock(5);
        Module registry = new Module(false);
        registration.invoke(registry);
        module = registry;
    }

}
