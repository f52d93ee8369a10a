/*
 * Named task that enqueues a fresh QueuedEvent on each recordEvent call. The event carries
 * whatever listener is set at that moment, and the shared queue is drained elsewhere.
 */
package app.event.dispatch;

import events.EventSink;

import app.event.api.NamedTask;

import java.util.concurrent.LinkedBlockingQueue;

public final class EventQueueTask implements NamedTask {

    public String name;

    public EventSink listener;

    public LinkedBlockingQueue queue;

    @Override
    public final void recordEvent() {
        // A new event on each call, so reassigning listener later leaves events already queued
        // unchanged.
        Object empty = new QueuedEvent();
        // The time and thread name are read but not stored in the event.
        long time = System.currentTimeMillis();
        ((QueuedEvent) empty).listener = this.listener;

        String name = Thread.currentThread().getName();

        // The queue must be assigned before recordEvent runs, or this line throws
        // NullPointerException.
        this.queue.add(empty);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
