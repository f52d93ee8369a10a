package app.compose.content

// The hosted map's parts under the names app/generator/EventHandler (kind 3) uses.

/** The map view's lifecycle driver ([MapLifecycleBridge]), which AttachStateListener kind 0 ties to the view tree's lifecycle. */
typealias MapPageDataSource = MapLifecycleBridge
