package app.startup4;

import app.flow3.CaseFunction;

import app.scope.ScopeRegistry;

public abstract class StartupModule {

    public static final ScopeRegistry module;

    static {
        // The function fills the registry before it is published in the static field.
        CaseFunction functionFactory = new CaseFunction(9);
        ScopeRegistry commonScopeRegistry = new ScopeRegistry(false);
        functionFactory.invoke(commonScopeRegistry);
        module = commonScopeRegistry;
    }

}
