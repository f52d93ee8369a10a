package app.route

// The app's routes under the names app/map/MapListLambda (kind 1) gives them.

typealias RouteEntry = network.SerializableRoute<*>
typealias RouteType = network.BundleOptions
