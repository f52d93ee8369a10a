package app.event.dispatch;

import app.core.helpers.EventSink;

public final class QueuedEvent {

    /**
     * Set by EventQueueTask before the event is queued; the event carries nothing else.
     */
    public EventSink listener;
}
