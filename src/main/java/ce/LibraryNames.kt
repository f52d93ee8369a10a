package ce

// Where a location request's one result goes, under the renamed names app/dispatch8/CallbackDispatcher uses.

typealias j = (app.result.LocationResult) -> Unit
typealias c_2 = (app.result.LocationResult) -> Unit
