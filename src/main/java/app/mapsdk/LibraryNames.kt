package app.mapsdk
// Google Maps SDK API under the names the app's files use.

typealias Marker = com.google.android.gms.maps.model.Marker
