package app.media3

import app.AppServices
import app.util5.ReactUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class PostMapCoroutine(
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    /** As [app.auth.flow.SelectedImagesLambda] kind 2 launches it: a coroutine block (the continuation is the lowered form's); the page result's map. */
    @Suppress("UNCHECKED_CAST")
    constructor(params: HashMap<String, *>, continuation: Continuation<*>?) : this(params as HashMap<String, String>)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Forwards the map unchanged as form data.
        ReactUtils.sendEvent(AppServices.resourceProvider, params, null, null)
    }
}
