package events

/** The state store the event store persists the settings of. */
typealias EventStorage = app.store.Dispatcher

/** The analytics event store, which keeps the settings it is given in its preferences. */
interface EventSink : app.store.Subscriber
