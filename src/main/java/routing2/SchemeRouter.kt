package routing2

import app.AppServices
import app.content.ContentProvider
import app.content.ParamsState
import app.content.RouteContext
import app.router2.Router
import app.router2.RouteTransformers
import nav.params.CommonParams
import nav.params.TransitionOptions
import network.RequestHandler
import routing.RouteInterceptorChain

class SchemeRouter(val supportSchemes: List<String>, val delegateConfig: RouteInterceptorChain) :
    RequestHandler {
    /**
     * Router is built on first use. Kotlin's default lazy is synchronized.
     */
    private val lazyRouter = lazy { Router() }

    override suspend fun sendRequest(
        uri: String,
        options: TransitionOptions?,
        callback: (Any?) -> Unit
    ): Boolean {
        AppServices.cityNavigator.debug("WBRouter", null) { "schemeUri: $uri" }
        // A URI with a scheme keeps only the part after a supported scheme; other schemes give an empty path.
        var path = uri
        if (uri.contains("://", false)) {
            path = ""
            // Matching is case-sensitive, and the first matching scheme in list order wins. An
            // earlier, shorter prefix shadows a longer one.
            for (scheme in supportSchemes) {
                if (uri.startsWith(scheme, false)) {
                    path = uri.removePrefix(scheme).removePrefix("/")
                    break
                }
            }
        }
        // A blank path is logged and rejected without invoking callback.
        if (path.isBlank()) {
            AppServices.cityNavigator.error("WBRouter", "Unsupported uri: $uri")
            return false
        } else {
            return lazyRouter.value.navigateToUri(path, options, callback, delegateConfig)
        }
    }

    override suspend fun sendRequestWithHeaders(
        uri: String?,
        data: HashMap<String, Any?>,
        commonParams: CommonParams?,
        options: TransitionOptions?,
        callback: (Any?) -> Unit
    ): Boolean {
        AppServices.cityNavigator.debug("WBRouter", null) { "schemeUri: $uri, data: $data" }
        // uri may be null and goes to the router as is, with no scheme stripping.
        return lazyRouter.value.navigateByName(
            uri,
            data,
            commonParams,
            options,
            callback,
            delegateConfig
        )
    }

    /**
     * This creates the router but always returns defaultTransformer.
     */
    override fun getTransformer() =
        lazyRouter.value.javaClass.let {
            RouteTransformers.defaultTransformer
        }

    override suspend fun execute(
        params: HashMap<String, Any?>,
        contentProvider: ContentProvider,
        paramsState: ParamsState,
        routeContext: RouteContext
    ) = lazyRouter.value.goBack(params, contentProvider, paramsState, routeContext)
}
