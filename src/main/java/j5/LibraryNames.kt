package j5

// Coil 3 library API (coil3.request) under the renamed names the app's files use.

import coil3.Extras
import coil3.request.transformations
import coil3.request.transitionFactory

typealias e_2 = coil3.request.ImageRequest.Builder
typealias i_2 = coil3.request.ImageRequest
typealias d_2 = coil3.request.ErrorResult
typealias o_2 = coil3.request.NullRequestDataException

object l_2 {
    /** Extras.Key.transformations */
    @JvmField val a: Extras.Key<List<coil3.transform.Transformation>> = Extras.Key.transformations
    /** Extras.Key.transitionFactory */
    @JvmField val b: Extras.Key<coil3.transition.Transition.Factory> = Extras.Key.transitionFactory
}

/** ImageRequest.Builder's data (write only, as the app's files set it). */
var coil3.request.ImageRequest.Builder.c: Any?
    get() = throw UnsupportedOperationException("write only")
    set(value) { data(value) }

/** ImageRequest.Builder's target (write only). */
var coil3.request.ImageRequest.Builder.d: coil3.target.Target?
    get() = throw UnsupportedOperationException("write only")
    set(value) { target(value) }

/** ImageRequest.Builder.extras */
fun coil3.request.ImageRequest.Builder.b(): Extras.Builder = extras

/** Extras.Builder.set */
fun <T> Extras.Builder.a(key: Extras.Key<T>, value: T): Extras.Builder = set(key, value)

/** ImageRequest.Builder.build */
fun coil3.request.ImageRequest.Builder.a(): coil3.request.ImageRequest = build()

/** ErrorResult.throwable. */
val coil3.request.ErrorResult.c: Throwable get() = throwable

/** ImageRequest.Builder's size resolver (write only). */
var coil3.request.ImageRequest.Builder.p: coil3.size.SizeResolver?
    get() = throw UnsupportedOperationException("write only")
    set(value) { if (value != null) size(value) }
