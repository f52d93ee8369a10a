package app.config;

import app.scope.ScopeRegistry;

/**
 * Built once at class load. ItemRegistry includes it among its module registries.
 */
public abstract class DefaultConfigHolder {
    public static final ScopeRegistry defaultSettings;

    static {
        // The block fills the fresh registry with its definitions.
        ConfigBlock block = new ConfigBlock(0);
        ScopeRegistry registry = new ScopeRegistry(false);
        block.invoke(registry);
        defaultSettings = registry;
    }
}
