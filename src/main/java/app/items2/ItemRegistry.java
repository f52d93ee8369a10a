/*
 * Collects eighteen Koin modules into one fixed list. Reading each static field makes its holder
 * class run its static initializer. As a result, the first access to items builds every module,
 * including the registry that ConfigHolder fills through LambdaDispatcher.
 */
package app.items2;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.koin.core.module.Module;

import feature.FeatureModule;
import app.viewmodel2.ViewModelModule;
import di.DiModule;
import network.NetworkModule;
import database.DatabaseModule;
import app.inject.InjectModule;
import app.config.DefaultConfigHolder;
import app.startup4.StartupModule;
import app.di.modules.ThemeStateHolder;
import repository.RepositoryModule;
import service.ServiceModule;
import tools.ToolsModule;
import app.di6.AppModule;
import app.config2.ConfigDefaults;
import event.EventModule;
import app.di4.ImageModule;

public abstract class ItemRegistry {

    /**
     * asList wraps the array in a fixed-size list, so add and remove throw, and the modules keep
     * the order written here.
     */
    public static final List items = ArraysKt.asList(new Module[]{
            ConfigHolder.defaultSettings,
            FeatureModule.module,
            ViewModelModule.module,
            DiModule.module,
            NetworkModule.module,
            DatabaseModule.module,
            InjectModule.module,
            app.settings.ConfigHolder.config,
            DefaultConfigHolder.defaultSettings,
            StartupModule.module,
            ThemeStateHolder.state,
            RepositoryModule.module,
            ServiceModule.module,
            ToolsModule.module,
            AppModule.module,
            ConfigDefaults.DEFAULT_CONFIG,
            EventModule.module,
            ImageModule.module

    });

}
