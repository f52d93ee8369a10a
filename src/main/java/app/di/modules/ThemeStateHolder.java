package app.di.modules;

import app.di.ConfigBlock;
import app.scope.ScopeRegistry;

public abstract class ThemeStateHolder {

    public static final ScopeRegistry registry;

    static {
        ConfigBlock configBlock = new ConfigBlock(11);

        // The config block fills the registry before the static field publishes it.
        ScopeRegistry scopeRegistry = new ScopeRegistry(false);
        configBlock.invoke(scopeRegistry);

        registry = scopeRegistry;
    }
}
