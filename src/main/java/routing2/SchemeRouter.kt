/*
 * Handles navigation requests by passing them, with the interceptor chain it was given, to one
 * Router that it creates on first use. open() reduces a URI to a route path before navigating,
 * openWithParams() navigates by route name with a data map, and submit() goes back; all three
 * share that same Router.
 */
package routing2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import app.AppServices
import app.router2.NavHostFunction
import app.router2.Router
import nav.params.CommonParams
import nav.params.TransitionOptions
import network.RequestHandler
import routing.RouteInterceptorChain

class SchemeRouter(val supportSchemes: List<String>, val delegateConfig: RouteInterceptorChain) :
    RequestHandler {
    /**
     * The lazy delegate builds the Router once per SchemeRouter, on the first call to open,
     * openWithParams, getCallback or submit.
     */
    private val lazyRouter = lazy { Router() }

    override suspend fun open(
        uri: String,
        options: TransitionOptions?,
        callback: ((Any?) -> Unit)?
    ): Boolean {
        AppServices.cityNavigator.debug("WBRouter", null) { "schemeUri: $uri" }
        // A URI with a scheme keeps only the part after a supported scheme; other schemes give an empty path.
        var path = uri
        if (uri.contains("://", false)) {
            path = ""
            for (scheme in supportSchemes) {
                if (uri.startsWith(scheme, false)) {
                    path = uri.removePrefix(scheme).removePrefix("/")
                    break
                }
            }
        }
        // A blank path, from an unmatched scheme or a blank uri, is logged and returns false
        // without navigating.
        if (path.isBlank()) {
            AppServices.cityNavigator.log("WBRouter", "Unsupported uri: $uri", null, null)
            return false
        } else {
            return lazyRouter.value.navigateToUri(path, options, callback, delegateConfig)
        }
    }

    override suspend fun openWithParams(
        uri: String,
        data: HashMap<String, String>?,
        commonParams: CommonParams?,
        options: TransitionOptions?,
        callback: ((Any?) -> Unit)?
    ): Boolean {
        AppServices.cityNavigator.debug("WBRouter", null) { "schemeUri: $uri, data: $data" }
        // uri is a route name and goes to the router as is, with no scheme stripping.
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
     * This creates the router but always returns the nav host function.
     */
    override fun getCallback(): Function7<*, *, *, *, *, *, *, *> =
        lazyRouter.value.javaClass.let {
            NavHostFunction
        }

    /**
     * Back navigation with its params and transitions is handed to the router's goBack.
     */
    override suspend fun submit(
        params: HashMap<String, String>?,
        enterAnim: EnterTransition?,
        exitAnim: ExitTransition?,
        popAnim: SizeTransform?
    ) = lazyRouter.value.goBack(params, enterAnim, exitAnim, popAnim)
}
