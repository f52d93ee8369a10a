package location

// The fresh-fix request's parts under the names ok/feature/lambda/SwitchLambda kind 9 uses.

/** The location service that owns the fused client and the request's timeout. */
typealias LocationController = LocationService

/** Where a request's one result goes (the suspended caller's ResumeOnceListener). */
typealias LocationCallbackHolder = (app.result.LocationResult) -> Unit

/** The fused provider's update callback: the first fix, or none, completes the request. */
internal typealias LocationTimeoutRunnable = LocationUpdateCallback

/** A failed update request completes the request with the failure. */
internal typealias LocationCompleteListener = LocationRequestErrorHandler

/** A location call's outcomes under the names app/dispatch8/CallbackDispatcher imports. */
typealias LocationError = app.result.Failure
typealias ResolutionRequired = app.result.ResolutionRequired
