/*
 * Forwards each application lifecycle callback to FlowRegistry as a singleton event object, always
 * under one shared key. Subscribers to that key receive create, start, resume, pause, stop and
 * destroy in the order the lifecycle delivers them. No callback uses its owner argument.
 */
package app.core2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.flow.FlowRegistry;

import java.util.concurrent.ConcurrentHashMap;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
        ConcurrentHashMap flows = FlowRegistry.flows;
        // Every callback emits under this same key, so listeners can tell the events apart only by
        // their type.
        FlowRegistry.emit(CreateEvent.INSTANCE, "OK_APP_LIFECYCLE_EVENT_KEY");
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ConcurrentHashMap flows = FlowRegistry.flows;
        FlowRegistry.emit(DestroyEvent.INSTANCE, "OK_APP_LIFECYCLE_EVENT_KEY");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        ConcurrentHashMap flows = FlowRegistry.flows;
        FlowRegistry.emit(PauseEvent.INSTANCE, "OK_APP_LIFECYCLE_EVENT_KEY");
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        ConcurrentHashMap flows = FlowRegistry.flows;
        FlowRegistry.emit(ResumeEvent.INSTANCE, "OK_APP_LIFECYCLE_EVENT_KEY");
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ConcurrentHashMap flows = FlowRegistry.flows;
        FlowRegistry.emit(StartEvent.INSTANCE, "OK_APP_LIFECYCLE_EVENT_KEY");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        ConcurrentHashMap flows = FlowRegistry.flows;
        FlowRegistry.emit(StopEvent.INSTANCE, "OK_APP_LIFECYCLE_EVENT_KEY");
    }
}
