package app.config;

import org.koin.core.module.Module;

/**
 * Built once at class load. ItemRegistry includes it among its module registries.
 */
public abstract class DefaultConfigHolder {
    public static final Module defaultSettings;

    static {
        // The block fills the fresh registry with its definitions.
        ConfigBlock block = new ConfigBlock(0);
        Module registry = new Module(false);
        block.invoke(registry);
        defaultSettings = registry;
    }
}
