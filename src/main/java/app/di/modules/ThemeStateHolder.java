package app.di.modules;

import app.di.ConfigBlock;
import org.koin.core.module.Module;

public abstract class ThemeStateHolder {

    public static final Module registry;

    static {
        ConfigBlock configBlock = new ConfigBlock(11);

        // The config block fills the registry before the static field publishes it.
        Module scopeRegistry = new Module(false);
        configBlock.invoke(scopeRegistry);

        registry = scopeRegistry;
    }
}
