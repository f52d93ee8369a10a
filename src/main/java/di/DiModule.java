package di;

import helpers.StringBuilderHelper;

import app.map2.LocationPickerScreen;

import app.di.modules.ModuleDefinitions;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The module is built once, when the class is loaded, and shared through the static field.
 */
public abstract class DiModule {
    public static final Ml.a_2 module;

    static {
        Ml.a_2 newModule = new Ml.a_2(false);
        ModuleDefinitions bm = new ModuleDefinitions(3);
        Il.c_2 definitionKind = Il.c_2.Singleton;
        EmptyList emptyList = EmptyList.INSTANCE;
        KClass primaryType = Reflection.factory.getOrCreateKotlinClass(LocationPickerScreen.class);
        Ol.a_2 scopeQualifier = Pl.a_2.e;
        // Registers LocationPickerScreen as a Singleton, built by ModuleDefinitions(3), with no
        // secondary types.
        Kl.e_2 factory = StringBuilderHelper.declareDefinition(
                new Il.a_2(scopeQualifier, primaryType, null, bm, definitionKind, emptyList), newModule);
        // Eagerly created definitions are registered for creation at start.
        if (newModule.a) {
            newModule.b(factory);
        }
        Unit unit = Unit.INSTANCE;
        module = newModule;
    }
}
