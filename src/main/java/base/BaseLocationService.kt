package base

/** The base of the app's location services: an event emitter, as the fused service is. */
typealias BaseLocationService = app.events2.EventEmitter
