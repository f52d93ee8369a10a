package api

import payload.RequestBody
import payload.RequestHeaders
import progress.ProgressListener
import requestparts.RequestConfig
import requestparts.RequestExtras
import kotlin.coroutines.Continuation

/**
 * A client's suspend calls as the optimised build calls them (continuation passed by hand), written
 * from app/util5/ReactUtils.kt's callers: the library they stand for is not in the tree.
 */
interface ApiClient {
    fun request(params: HashMap<*, *>?, config: RequestConfig?, extras: RequestExtras?, extra: Any?, continuation: Continuation<Any?>): Any?

    fun submit(url: String, params: HashMap<*, *>?, body: RequestBody?, headers: RequestHeaders?, onResult: Function1<*, *>?, continuation: Continuation<Any?>): Any?

    fun fetch(url: String, headers: RequestHeaders?, listener: ProgressListener?, continuation: Continuation<Any?>): Any?
}
