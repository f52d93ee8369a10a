/*
 * Builds a Koin module once, when the class is loaded, and exposes it through the static field.
 * The module holds one singleton definition whose primary type is LocationPickerScreen, produced
 * by a ModuleDefinitions created with 3, in the root scope with no qualifier and no secondary
 * types.
 */
package di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import app.map2.LocationPickerScreen;

import app.di.modules.ModuleDefinitions;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class DiModule {
    public static final Module module;

    static {
        // The false argument is the module's created-at-start flag, which the check below reads
        // back.
        Module newModule = new Module(false);
        ModuleDefinitions bm = new ModuleDefinitions(3);
        Kind definitionKind = Kind.Singleton;
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass primaryType = Reflection.getOrCreateKotlinClass(LocationPickerScreen.class);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        SingleInstanceFactory factory = new SingleInstanceFactory(
                new BeanDefinition(scopeQualifier, primaryType, null, bm, definitionKind, emptyList));
        // Indexing under the primary type is what lets a LocationPickerScreen request resolve to
        // this factory.
        newModule.indexPrimaryType(factory);
        // Eagerly created definitions are registered for creation at start.
        if (newModule.get_createdAtStart()) {
            newModule.prepareForCreationAtStart(factory);
        }
        Unit unit = Unit.INSTANCE;
        // Assigned last, so the field only ever holds a fully configured module.
        module = newModule;
    }
}
