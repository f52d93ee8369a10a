package j5

// Coil 3 library API (coil3.request) under the renamed names the app's files use.

import coil3.Extras
import coil3.asImage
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
    /** request.applyDefaults: decode at the image's own size unless a size is set later. */
    @JvmStatic fun a(builder: coil3.request.ImageRequest.Builder) = builder.size(coil3.size.Size.ORIGINAL)
    /** request.applyNetwork: read from the network and keep downloads in the disk cache. */
    @JvmStatic fun b(builder: coil3.request.ImageRequest.Builder) =
        builder.networkCachePolicy(coil3.request.CachePolicy.ENABLED).diskCachePolicy(coil3.request.CachePolicy.ENABLED)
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

/** ImageRequest.Builder's listener (write only). */
var coil3.request.ImageRequest.Builder.e: coil3.request.ImageRequest.Listener?
    get() = throw UnsupportedOperationException("write only")
    set(value) { listener(value) }

/** ImageRequest.Builder's memoryCacheKey (write only). */
var coil3.request.ImageRequest.Builder.f: String?
    get() = throw UnsupportedOperationException("write only")
    set(value) { memoryCacheKey(value) }

/** ImageRequest.Builder's placeholderFactory (write only). */
var coil3.request.ImageRequest.Builder.m: (coil3.request.ImageRequest) -> coil3.Image?
    get() = throw UnsupportedOperationException("write only")
    set(value) { placeholder(value) }

/** ImageRequest.Builder's errorFactory (write only). */
var coil3.request.ImageRequest.Builder.n: (coil3.request.ImageRequest) -> coil3.Image?
    get() = throw UnsupportedOperationException("write only")
    set(value) { error(value) }

/**
 * The image factory of ImageRequest.Builder.placeholder(resId) (kind 1) and error(resId) (kind 0):
 * the drawable [resId] of the request's context.
 */
class k_2(private val resId: Int, private val kind: Int) : (coil3.request.ImageRequest) -> coil3.Image? {
    override fun invoke(request: coil3.request.ImageRequest): coil3.Image? =
        androidx.core.content.ContextCompat.getDrawable(request.context, resId)?.asImage()
}

/** ImageRequest.errorFactory */
val coil3.request.ImageRequest.p: (coil3.request.ImageRequest) -> coil3.Image? get() = errorFactory
/** ImageRequest.fallbackFactory */
val coil3.request.ImageRequest.o: (coil3.request.ImageRequest) -> coil3.Image? get() = fallbackFactory
/** ImageRequest.defaults */
val coil3.request.ImageRequest.v: coil3.request.ImageRequest.Defaults get() = defaults
/** ImageRequest.Defaults.errorFactory */
val coil3.request.ImageRequest.Defaults.j_2: (coil3.request.ImageRequest) -> coil3.Image? get() = errorFactory
/** ImageRequest.Defaults.fallbackFactory */
val coil3.request.ImageRequest.Defaults.i: (coil3.request.ImageRequest) -> coil3.Image? get() = fallbackFactory
