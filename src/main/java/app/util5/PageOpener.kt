package app.util5

import nav.params.TransitionOptions
import network.RequestHandler

/**
 * Opens the route [route] with [params] as its page params (a JSON object of strings), through
 * this router's openWithParams.
 */
suspend fun RequestHandler.openPage(route: String, params: HashMap<String, String>? = null) {
    openWithParams(route, params)
}

/** Opens [route] with [params] as its page params, as openWithParams does (the chat video card's player). */
suspend fun RequestHandler.navigate(route: String, params: Map<String, String>) = openWithParams(route, HashMap(params))

/** Closes the current page, as submit with no result does. */
suspend fun RequestHandler.refresh() = submit()

/** Closes the current page, as submit with no result does (under the names WaitSuspendLambda and OpenMapNavigationCoroutine use). */
suspend fun RequestHandler.dispatch() = submit()

suspend fun RequestHandler.navigate() = submit()

/** Opens [url] (an okmain://jump link) with the page transitions [options], as open does. */
suspend fun RequestHandler.openUrl(url: String, options: TransitionOptions) = open(url, options)

/**
 * Opens the page [reactModule] with [props] as its page params; [callback] gets the page's result
 * (the router's openWithParams with a result callback).
 */
@Suppress("UNCHECKED_CAST")
suspend fun RequestHandler.postRequest(reactModule: String, props: HashMap<String, String>, callback: (Any?) -> Any?) =
    openWithParams(reactModule, props, null, null, callback as (Any?) -> Unit)
