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

/** Closes the current page, as submit with no result does. */
suspend fun RequestHandler.refresh() = submit()

/** Opens [url] (an okmain://jump link) with the page transitions [options], as open does. */
suspend fun RequestHandler.openUrl(url: String, options: TransitionOptions) = open(url, options)
