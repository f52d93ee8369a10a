package store

/** The analytics client's state store under the name its factory builds. */
typealias DefaultExecutor = app.store.Dispatcher
