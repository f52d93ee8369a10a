/*
 * Turns a response into a fetch result. fetchResponse updates the shared request reference first.
 * When that yields a request, the response reference is rebuilt from it and the image comes from
 * that request. Otherwise the body is read fully into memory.
 */
package app.chat.ui

import app.core.MiscUtils
import cache.FetchRequest
import fetch.FetchResult
import kotlin.jvm.internal.Ref
import sources.DataSource
import sources.FileImageSource

suspend fun fetchResult(
    state: MapPageUiState,
    requestRef: Ref.ObjectRef<FetchRequest?>,
    responseRef: Ref.ObjectRef<ResponseReader?>,
    response: ResponseReader,
): FetchResult? {
    // Both refs belong to the caller, so the updated request and response stay visible to it after
    // this returns.
    requestRef.element = MapPageUiState.fetchResponse(state, requestRef.element, responseRef.element, response)
    val snapshot = requestRef.element
    return if (snapshot != null) {
        responseRef.element = state.toResponse(snapshot)
        val source = state.toImageSource(requestRef.element!!)
        // The tag uses the rebuilt response's sample name, or null when no response was produced.
        FetchResult(source, MapPageUiState.requestTag(state.tag, responseRef.element?.sample?.name()), DataSource.NETWORK)
    } else {
        // Nothing cached: buffer the body and serve it from memory when it is not empty.
        val body = response.body ?: throw IllegalStateException("body == null")
        val buffer = MiscUtils.readBytes(body)
        // An empty body gives null instead of a result.
        if (buffer.size <= 0L) {
            null
        } else {
            val fileSystem = state.fileSystem()
            val source = FileImageSource(buffer, fileSystem, null)
            val tag = MapPageUiState.requestTag(state.tag, response.sample.name())
            FetchResult(source, tag, DataSource.NETWORK)
        }
    }
}
