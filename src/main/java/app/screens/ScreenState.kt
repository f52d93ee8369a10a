package app.screens

import io.ktor.util.pipeline.PipelineContext

/**
 * Written (defined nowhere in the tree): the request and response interceptors LogCallback kind 8 adds
 * (a suspend lambda's arity, completion and kind). Their bodies are in no file; each lets the call go on unchanged.
 */
class ScreenState(val arity: Int, val completion: Any?, val kind: Int) : suspend (PipelineContext<*, *>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<*, *>, subject: Any) = Unit
}
