/*
 * Queue entry that holds only the EventSink copied in when EventQueueTask recorded it.
 */
package app.event.dispatch;

import events.EventSink;

public final class QueuedEvent {

    public EventSink listener;
}
