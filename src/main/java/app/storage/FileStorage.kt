/*
 * Implements RequestHandler by handing every call it overrides, suspend or not, to the object in
 * the inherited holder with its arguments unchanged, and returns that object's result. Nothing is
 * stored or checked here apart from the !! on holder.value, which throws NullPointerException
 * whenever the held value is null.
 */
package app.storage

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import app.LazyHolder
import nav.params.CommonParams
import nav.params.TransitionOptions
import network.RequestHandler

/**
 * Forwards every call to the service its factory builds.
 */
class FileStorage : LazyHolder<RequestHandler>(), RequestHandler {
    override suspend fun open(uri: String, options: TransitionOptions?, callback: ((Any?) -> Unit)?) =
        holder.value!!.open(uri, options, callback)

    override suspend fun submit(
        params: HashMap<String, String>?,
        enterAnim: EnterTransition?,
        exitAnim: ExitTransition?,
        popAnim: SizeTransform?
    ) = holder.value!!.submit(params, enterAnim, exitAnim, popAnim)

    /**
     * This is the one forward that does not suspend; it reads holder.value the same way.
     */
    override fun getCallback() = holder.value!!.getCallback()

    override suspend fun openWithParams(
        uri: String,
        data: HashMap<String, String>?,
        commonParams: CommonParams?,
        options: TransitionOptions?,
        callback: ((Any?) -> Unit)?
    ) = holder.value!!.openWithParams(uri, data, commonParams, options, callback)
}
