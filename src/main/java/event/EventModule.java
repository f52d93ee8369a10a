package event;

import app.compose.content.LambdaDispatcher;
import org.koin.core.module.Module;

/**
 * The onboarding route and view models, registered once when the class loads. ItemRegistry lists it.
 */
public abstract class EventModule {

    public static final Module module;

    static {
        LambdaDispatcher registration = new LambdaDispatcher(28);
        Module registry = new Module(false);
        registration.invoke(registry);
        module = registry;
    }

}
