package network

import androidx.compose.runtime.Composable
import kotlinx.serialization.KSerializer
import nav.params.CommonParams

/**
 * A route the nav host registers under [path]. The page params JSON of a navigation is decoded
 * with [serializer] (no serializer: no params) and handed to [Content].
 */
abstract class SerializableRoute<T>(
    val path: String,
    val serializer: KSerializer<T>? = null,
    val bundleOptions: BundleOptions = BundleOptions.Page
) {
    /** Draws the page (or dialog) for [pathName] with its decoded params. */
    @Composable
    abstract fun Content(pathName: String, params: T?, commonParams: CommonParams)
}
