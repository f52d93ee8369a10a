/*
 * Builds one Koin module when the class loads and exposes it through the static field module. The
 * module gets a single Singleton definition for SerializedComposableDestination in the root scope,
 * with instances made by a DefinitionFactory constructed with 24. The definition is wrapped in a
 * SingleInstanceFactory, indexed under its primary type, and prepared for eager creation when the
 * module asks for it.
 */
package app.di6;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import app.di4.DefinitionFactory;

import app.flow3.SerializedComposableDestination;

import org.koin.core.module.Module;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.qualifier.Qualifier;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class AppModule {

    public static final Module module;

    static {
        // The false argument is the module's created-at-start setting, which the check below reads
        // back.
        Module commonScopeRegistry = new Module(false);
        DefinitionFactory toolsDefinitionFactory = new DefinitionFactory(24);
        Kind toolsKind = Kind.Singleton;

        EmptyList emptyList = EmptyList.INSTANCE;
        KClass<SerializedComposableDestination> kotlinClass = Reflection.getOrCreateKotlinClass(SerializedComposableDestination.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No extra qualifier is passed and the secondary-type list is empty, so the definition is
        // found only through SerializedComposableDestination in the root scope.
        BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, kotlinClass, null, toolsDefinitionFactory, toolsKind, emptyList);

        SingleInstanceFactory mappings = new SingleInstanceFactory(beanDefinition);
        // Indexing under the primary type is what lets a lookup of SerializedComposableDestination
        // reach this factory.
        commonScopeRegistry.indexPrimaryType(mappings);

        // The single is created at start only when the module asks for eager creation.
        if (commonScopeRegistry.get_createdAtStart()) {
            commonScopeRegistry.prepareForCreationAtStart(mappings);
        }
        Unit definitions = Unit.INSTANCE;
        // The module is assigned only after its definition is indexed, so any reader of module
        // sees the registration.
        module = commonScopeRegistry;
    }

}
