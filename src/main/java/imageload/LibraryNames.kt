/*
 * Wraps Coil 3's Compose entry points, each passing its arguments straight through. Two
 * composables load and draw a model, such as a URL or a request, and one of them has slots shown
 * while loading and on failure. Two functions remember a painter across recompositions. The
 * tracked one also reports each state change, from loading to success or error, to onState, and a
 * null onState reports nothing.
 */
package imageload

// Coil 3 library API (coil3.compose, singleton image loader) under the renamed names the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

/**
 * The two remember functions return this same type, so their painters can be passed wherever
 * RequestPainter is named.
 */
typealias RequestPainter = coil3.compose.AsyncImagePainter

/** coil3.compose.AsyncImage(model, contentDescription, modifier) */
@Composable
fun ModelImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) =
    coil3.compose.AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier)

/** coil3.compose.SubcomposeAsyncImage(model, contentDescription, modifier, loading, error) */
@Composable
fun SubcomposeImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    loading: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)? = null,
    error: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)? = null,
) = coil3.compose.SubcomposeAsyncImage(
    model = model, contentDescription = contentDescription, modifier = modifier, loading = loading, error = error,
)

/** coil3.compose.rememberAsyncImagePainter(model) */
@Composable
fun rememberRequestPainter(model: Any?): AsyncImagePainter = coil3.compose.rememberAsyncImagePainter(model)

/** coil3.compose.rememberAsyncImagePainter(model, onState = onState) */
@Composable
fun rememberTrackedPainter(model: Any?, onState: ((AsyncImagePainter.State) -> Unit)?): AsyncImagePainter =
    coil3.compose.rememberAsyncImagePainter(model, onState = onState)
