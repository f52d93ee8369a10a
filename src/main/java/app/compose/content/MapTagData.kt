package app.compose.content

import android.content.ComponentCallbacks

/**
 * What a hosted map view keeps in its tag: the memory [callbacks] registered for it and the
 * lifecycle bridge ([owner]) driving it. LambdaDispatcher kind 1 undoes both.
 */
class MapTagData(val callbacks: ComponentCallbacks, val owner: MapLifecycleBridge)
