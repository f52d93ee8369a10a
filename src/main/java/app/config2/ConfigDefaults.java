package app.config2;

import app.config.ConfigBlock;

import app.scope.ScopeRegistry;

public abstract class ConfigDefaults {
    public static final ScopeRegistry DEFAULT_CONFIG;

    static {
        // Built once when the class loads, by running a ConfigBlock over a new registry.
        ConfigBlock configBlock = new ConfigBlock(10);
        ScopeRegistry scopeRegistry = new ScopeRegistry(false);
        configBlock.invoke(scopeRegistry);
        DEFAULT_CONFIG = scopeRegistry;
    }

}
