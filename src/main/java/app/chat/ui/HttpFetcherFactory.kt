/*
 * Creates fetchers for http and https image URIs, and returns null for any other scheme. Each
 * fetcher shares the factory's lazy engine and lazy cache, and gets its own lazy loader for the
 * given image loader. It also gets one connectivity checker, built from the first fetcher's
 * context and reused by every later call.
 */
package app.chat.ui

import app.auth.flow.DispatchFunction
import app.flow2.MultipleSitesState
import com.google.android.gms.internal.measurement.I1_2
import fetch.Fetcher
import fetch.FetcherFactory
import loader.ImageLoader
import loader.ImageUri
import logging2.DataStateSerializerFactory
import request.Options
import serializers.WBPrivacyAccessModeSerializerFactory

class HttpFetcherFactory(fetcherSource: DataStateSerializerFactory) : FetcherFactory {

    private val engineLazy = lazy(fetcherSource)

    private val cacheLazy = lazy(WBPrivacyAccessModeSerializerFactory(26))

    /**
     * X holds the initializer and Y holds the built value; Y starts as the Uninitialized marker
     * until the first create call builds it.
     */
    private val engineHolder = I1_2().apply {
        X = ConnectivityCheckerProvider.INSTANCE
        Y = MultipleSitesState.Uninitialized
    }

    override fun create(data: Any?, options: Options, imageLoader: ImageLoader): Fetcher? {
        // Data must be an ImageUri; any other type makes this cast throw.
        val uri = data as ImageUri
        val isHttp = uri.scheme == "http"
        var fetcher: MapPageUiState? = null
        if (isHttp || uri.scheme == "https") {
            val url = uri.url
            val engine = engineLazy
            val loaderLazy = lazy(DispatchFunction(imageLoader, 14))
            val cache = cacheLazy
            val holder = engineHolder

            val context = options.context
            // Create the connectivity checker on first use (double-checked locking).
            var checker = holder.Y
            if (checker === MultipleSitesState.Uninitialized) {
                synchronized(holder) {
                    // Y is read again under the lock so that only one thread runs the initializer.
                    checker = holder.Y
                    if (checker === MultipleSitesState.Uninitialized) {
                        val function = holder.X as ((Any?) -> Any?)?
                        checker = function!!(context)
                        holder.Y = checker
                        // Clearing X releases the initializer once its result is stored in Y.
                        holder.X = null
                    }
                }
            }
            val connectivity = checker as UiState
            fetcher = MapPageUiState(url, options, engine, loaderLazy, cache, connectivity)
        }
        return fetcher
    }
}
