package feature;

import app.compose.content.LambdaDispatcher;
import org.koin.core.module.Module;

/**
 * The media and camera pages' routes and view models, registered once when the class loads. ItemRegistry lists it.
 */
public abstract class FeatureModule {

    public static final Module module;

    static {
        LambdaDispatcher registration = new LambdaDispatcher(13);
        Module registry = new Module(false);
        registration.invoke(registry);
        module = registry;
    }

}
