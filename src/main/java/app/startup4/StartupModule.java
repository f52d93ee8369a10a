/*
 * Builds a Koin module when the class loads by passing a fresh Module to a CaseFunction
 * constructed with 9, then publishes that module in module.
 */
package app.startup4;

import app.flow3.CaseFunction;

import org.koin.core.module.Module;

public abstract class StartupModule {

    public static final Module module;

    static {
        CaseFunction functionFactory = new CaseFunction(9);
        Module commonScopeRegistry = new Module(false);
        functionFactory.invoke(commonScopeRegistry);
        module = commonScopeRegistry;
    }

}
