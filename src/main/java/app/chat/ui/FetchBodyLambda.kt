/*
 * Stores a response body in the page state as an image source, and returns it as a network result
 * tagged from the request; a missing body throws.
 */
package app.chat.ui

import fetch.FetchResult
import sources.DataSource
import sources.ImageSource

suspend fun fetchBody(state: MapPageUiState, response: ResponseReader): FetchResult {
    val body = response.body ?: throw IllegalStateException("body == null")
    val source = MapPageUiState.writeBody(state, body) as ImageSource
    return FetchResult(source, MapPageUiState.requestTag(state.tag, response.sample.name()), DataSource.NETWORK)
}
