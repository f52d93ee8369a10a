package app.di.modules;

import app.inject.InjectModule;
import org.koin.core.module.Module;

public abstract class ThemeStateHolder {

    public static final Module state;

    static {
        // The home feed's repository and view model, the registrations that app.di.ConfigBlock
        // kind 11 names; the app's own definitions of them are app.inject.DefinitionFactory's.
        Module scopeRegistry = new Module(false);
        InjectModule.registerHome(scopeRegistry);

        state = scopeRegistry;
    }
}
