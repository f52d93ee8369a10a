package query

import coil.Coil
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.zenbevio.rn.coil.modules.CoilImageLoaderModule

/**
 * The body of CoilImageLoaderModule.queryCache: resolves a map from each of [uris] that Coil has
 * cached to where it is, "memory" or "disk"; uris cached nowhere are left out.
 */
class QueryCacheCoroutine(
    val module: CoilImageLoaderModule,
    val uris: ReadableArray,
    val promise: Promise
) : suspend () -> Unit {
    override suspend fun invoke() {
        val imageLoader = Coil.imageLoader(module.reactApplicationContext)
        val memoryKeys = imageLoader.memoryCache?.keys.orEmpty().map { it.key }
        val result = Arguments.createMap()
        for (i in 0 until uris.size()) {
            val uri = uris.getString(i) ?: continue
            if (uri in memoryKeys) {
                result.putString(uri, "memory")
            } else if (imageLoader.diskCache?.openSnapshot(uri)?.use { true } == true) {
                result.putString(uri, "disk")
            }
        }
        promise.resolve(result)
    }
}
