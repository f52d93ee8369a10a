package app.views
// Google Maps SDK API under the names the app's files use.

typealias MapViewHost = com.google.android.gms.maps.MapView
