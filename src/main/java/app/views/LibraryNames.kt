package app.views
// Google Maps SDK API under the names the app's files use.

typealias MapViewHost = com.google.android.gms.maps.MapView

/** The ids already handed on (MapEventHandler kind 13 hands each id on once). */
class DisposeView(val state: MutableSet<Int> = mutableSetOf())
