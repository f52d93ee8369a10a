package app.di6;

import app.definition.BeanDefinition;

import app.definition.DefinitionKind;

import chat.Instance;

import app.di4.DefinitionFactory;

import app.flow3.SerializedComposableDestination;

import app.scope.ScopeRegistry;

import app.registry.ScopeRoots;

import app.qualifier.Qualifier;

import app.util.StringBuilderHelper;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Builds one registry holding a singleton definition for SerializedComposableDestination under the
 * root scope qualifier.
 */
public abstract class AppModule {

    public static final ScopeRegistry module;

    static {
        ScopeRegistry commonScopeRegistry = new ScopeRegistry(false);
        DefinitionFactory toolsDefinitionFactory = new DefinitionFactory(24);
        DefinitionKind toolsKind = DefinitionKind.Singleton;

        EmptyList emptyList = EmptyList.INSTANCE;
        KClass<SerializedComposableDestination> kotlinClass = Reflection.factory.getOrCreateKotlinClass(SerializedComposableDestination.class);
        Qualifier rootQualifier = ScopeRoots.rootScopeQualifier;
        BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, kotlinClass, null, toolsDefinitionFactory, toolsKind, emptyList);

        Instance mappings = StringBuilderHelper.declareInstance(beanDefinition, commonScopeRegistry);

        // The definition is added as a module only when the registry reports itself as root.
        if (commonScopeRegistry.isRoot) {
            commonScopeRegistry.addModule(mappings);
        }
        Unit definitions = Unit.INSTANCE;
        // Assigned last, so code that reads the static field sees the registry after the
        // definition has been declared.
        module = commonScopeRegistry;
    }

}
