package request

import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size

/**
 * The size CoilImageLoaderModule's requests decode at: they have no view, so the image is decoded
 * at its own size, which getSize reports.
 */
fun ImageRequest.Builder.applyDefaults(): ImageRequest.Builder = size(Size.ORIGINAL)

/**
 * Lets CoilImageLoaderModule's requests read from the network and keep what they download in the
 * disk cache, where prefetchImage puts images and queryCache finds them.
 */
fun ImageRequest.Builder.applyNetwork(): ImageRequest.Builder =
    networkCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED)
