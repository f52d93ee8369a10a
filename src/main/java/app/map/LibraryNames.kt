package app.map

// Compose runtime's Composer members under the names the lowered map bodies (MapTextLambda) call.

/** Composer.skipping */
fun androidx.compose.runtime.Composer.getSkipping(): Boolean = skipping
