package app.event.api;

/** A named task that records an event when run (app/event/dispatch/EventQueueTask). */
public interface NamedTask {
    void recordEvent();

    String getName();
}
