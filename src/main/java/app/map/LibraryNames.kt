package app.map

// Compose runtime's Composer members under the names the lowered map bodies (MapTextLambda) call.

/** Composer.skipping */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping

/** Composer.currentCompositionLocalMap */
fun androidx.compose.runtime.Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** The composer's end of the node it opened (the bodies call it with [isNode] true only). */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = endNode()
