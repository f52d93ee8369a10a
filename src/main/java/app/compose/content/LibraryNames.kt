package app.compose.content

// The hosted map's parts under the names app/generator/EventHandler (kind 3) uses.

/** The map view's lifecycle driver ([MapLifecycleBridge]), which AttachStateListener kind 0 ties to the view tree's lifecycle. */
typealias MapPageDataSource = MapLifecycleBridge

// maps-compose under the names app/dispatch5/MultiLambda (kinds 4, 16) uses (its stand-ins in stubs/).
typealias CameraPositionState = com.google.maps.android.compose.CameraPositionState
typealias MarkerNode = com.google.maps.android.compose.MarkerNode
/** A node of the map's composition (maps-compose's MapNode); the stand-in's nodes share no type. */
typealias MapNode = Any

/** maps-compose's MapApplier as kind 16 reads it: the nodes on the map ([items], its decorations). */
class MapItemList {
    val items = mutableListOf<MapNode>()
}
