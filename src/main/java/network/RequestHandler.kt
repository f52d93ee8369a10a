package network

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform

import nav.params.CommonParams
import nav.params.TransitionOptions

import java.util.HashMap

/**
 * Every method except getCallback is a suspend function.
 */
interface RequestHandler {
    suspend fun open(uri: String, options: TransitionOptions? = null, callback: ((Any?) -> Unit)? = null): Boolean

    suspend fun submit(params: HashMap<String, String>? = null, enterAnim: EnterTransition? = null, exitAnim: ExitTransition? = null, popAnim: SizeTransform? = null)

    fun getCallback(): Function7<*, *, *, *, *, *, *, *>

    /**
     * Works like open, but also takes a parameter map and CommonParams.
     */
    suspend fun openWithParams(uri: String, data: HashMap<String, String>? = null, commonParams: CommonParams? = null, options: TransitionOptions? = null, callback: ((Any?) -> Unit)? = null): Boolean
}
