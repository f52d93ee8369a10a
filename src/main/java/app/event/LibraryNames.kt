package app.event

// Stream Chat's event type under the name SwitchLambda.kt imports (the chat replacement's events).

typealias ChatEvent = events.ChatEvent
