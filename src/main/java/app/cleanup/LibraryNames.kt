package app.cleanup

// The lifecycle observer's removal on leaving composition (disposers.LifecycleDisposer) under the
// name app/dispatch9/LambdaDispatcher kind 11 uses.

typealias LifecycleRemover = disposers.LifecycleDisposer
