package mapview

/** The map's view: Play services' MapView. */
typealias MapViewHost = com.google.android.gms.maps.MapView
