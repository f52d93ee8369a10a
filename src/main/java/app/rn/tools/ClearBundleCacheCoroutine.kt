package app.rn.tools

import android.content.Context
import bundle.setup.ClearStaleBundle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ActionDispatcher kind 22's coroutine: deletes the installed RN bundle and its config (ClearStaleBundle). */
@Suppress("UNUSED_PARAMETER")
fun ClearBundleCacheCoroutine(context: Context, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    ClearStaleBundle(context).clearStale()
}
