/*
 * Builds one Koin Module at class load by applying a ConfigBlock to a new module, and exposes it
 * as DEFAULT_CONFIG.
 */
package app.config2;

import app.config.ConfigBlock;

import org.koin.core.module.Module;

public abstract class ConfigDefaults {
    public static final Module DEFAULT_CONFIG;

    static {
        ConfigBlock configBlock = new ConfigBlock(10);
        Module scopeRegistry = new Module(false);
        configBlock.invoke(scopeRegistry);
        DEFAULT_CONFIG = scopeRegistry;
    }

}
