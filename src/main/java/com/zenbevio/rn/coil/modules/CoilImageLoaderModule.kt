/*
 * Serves React Native's ImageLoader native module by turning JS calls into Coil image requests.
 * getSize, getSizeWithHeaders and prefetchImage each build a request from the URI with shared
 * defaults and network settings. Each attaches a listener wrapped around the JS promise and
 * enqueues the request on the app's Coil image loader, so the promise is settled from the listener
 * and not returned here. Only prefetch requests are stored, keyed by their JS request id, so that
 * abortRequest and teardown can dispose them. queryCache runs on a coroutine scope owned by the
 * module, which is cancelled at teardown.
 */
package com.zenbevio.rn.coil.modules

import com.facebook.react.module.annotations.ReactModule as ModuleNameAnnotation
import kotlinx.coroutines.Dispatchers as AppDispatchers
import listeners.PromiseRequestListener
import coil.Coil
import listeners.PromiseRequestListener as PromiseCallbackAdapter
import bundle.ReactCoroutineScope
import okhttp3.Headers.Companion.toHeaders
import query.QueryCacheCoroutine
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import coil.request.Disposable as RequestDisposable
import request.applyDefaults
import request.applyNetwork

import android.os.Build

import com.facebook.fbreact.specs.NativeImageLoaderAndroidSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.internal.measurement.PromiseCallbacks

@ModuleNameAnnotation(name = CoilImageLoaderModule.NAME)
class CoilImageLoaderModule(reactContext: ReactApplicationContext) : NativeImageLoaderAndroidSpec(reactContext) {

    /**
     * Maps a JS request id to the handle of an enqueued prefetch. Every read and write locks on
     * this map object itself, so the field must keep pointing at the same instance.
     */
    var mEnqueuedRequests: MutableMap<Double, RequestDisposable> = mutableMapOf()
    /**
     * Scope for queryCache work; its job is cancelled in onCatalystInstanceDestroy, so coroutines
     * launched here stop when the module is torn down.
     */
    val rnScope = ReactCoroutineScope();

    companion object {
        /**
         * JS reaches this module under this registered name.
         */
        const val NAME = "ImageLoader"
        private const val ERROR_INVALID_URI = "E_INVALID_URI"
        private const val ERROR_PREFETCH_FAILURE = "E_PREFETCH_FAILURE"
        private const val ERROR_GET_SIZE_FAILURE = "E_GET_SIZE_FAILURE"
    }

    /**
     * A repeated id overwrites the earlier handle, which then can no longer be disposed through
     * this map.
     */
    private fun registerRequest(requestId: Double, disposable: RequestDisposable) {
        synchronized(mEnqueuedRequests) {
            mEnqueuedRequests.put(requestId, disposable)
        }
    }

    @ReactMethod
    override fun abortRequest(requestId: Double) {
        // An unknown id, or one already aborted and removed, finds no entry and does nothing.
        synchronized(mEnqueuedRequests) {
            val request = mEnqueuedRequests[requestId]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                request?.let {
                    it.dispose()
                    mEnqueuedRequests.remove(requestId)
                }
            }
        }
    }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    override fun getSize(uri: String?, promise: Promise?) {
        // The URI is both the request data and its tag; the size reaches JS only through the
        // listener's promise.
        val imageRequest = ImageRequestBuilder(reactApplicationContext)
            .data(uri)
            .applyDefaults()
            .applyNetwork()
            .listener(PromiseCallbackAdapter(promise))
            .tag(uri)
            .build()


        // enqueue returns at once, and the returned handle is not kept, so this request cannot be
        // aborted by id.
        Coil.imageLoader(reactApplicationContext).enqueue(imageRequest)
    }

    @ReactMethod
    override fun getSizeWithHeaders(uri: String?, headers: ReadableMap?, promise: Promise?) {
        // Header names are lower-cased; each value becomes a string
        val headersMap = headers?.toHashMap()?.mapKeys {
            // Example: {"Accept": "image/png"} becomes {"accept": "image/png"}. Keys that differ
            // only in case collapse into one, and the last one wins.
            it.key.toString().lowercase()
        }?.mapValues {
            it.value.toString()
        } ?: emptyMap()

        // Built the same way as in getSize, except that the request also carries the lower-cased
        // headers.
        val imageRequest = ImageRequestBuilder(reactApplicationContext)
            .data(uri)
            .headers(headersMap.toHeaders())
            .applyDefaults()
            .applyNetwork()
            .listener(PromiseRequestListener(promise))
            .tag(uri)
            .build()


        Coil.imageLoader(reactApplicationContext).enqueue(imageRequest)
    }

    /**
     * Disposes every prefetch still registered and empties the map under the lock, then cancels
     * the queryCache scope.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        synchronized(mEnqueuedRequests) {
            for (entry in mEnqueuedRequests) {
                entry.value.dispose()
            }
            mEnqueuedRequests.clear()
        }
        rnScope.job.cancel()
    }

    @ReactMethod
    override fun prefetchImage(uri: String?, requestId: Double, promise: Promise?) {

        val imageRequest = ImageRequestBuilder(reactApplicationContext)
            .data(uri)
            .applyDefaults()
            .applyNetwork()
            .listener(listener = PromiseCallbacks(promise))
            .tag(uri)
            .build()


        // The handle is stored under requestId so that abortRequest or teardown can dispose it.
        val request = Coil.imageLoader(reactApplicationContext).enqueue(imageRequest)
        registerRequest(requestId, request)
    }

    @ReactMethod
    override fun queryCache(uris: ReadableArray, promise: Promise) {
        // Moves the cache lookup off the calling thread onto the IO dispatcher, with
        // QueryCacheCoroutine as the coroutine body holding the module, the URIs and the promise.
        rnScope.launch(context = AppDispatchers.IO, block = QueryCacheCoroutine(this@CoilImageLoaderModule, uris, promise))
    }

    /**
     * Returning true lets this module replace another native module already registered under the
     * same name.
     */
    override fun canOverrideExistingModule(): Boolean {
        return true
    }

}
