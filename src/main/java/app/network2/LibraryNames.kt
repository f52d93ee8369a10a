package app.network2
// Ktor client API under the names the app's files use (NetworkPhase.java, the pipelines' phase copy, stays out).

object NetworkPhase {
    /** The request pipeline's `State` phase (`HttpRequestPipeline.Phases.State`), where LogCallback kind 8 adds its interceptors. */
    @JvmField val STATE_ALT: io.ktor.util.pipeline.PipelinePhase = io.ktor.client.request.HttpRequestPipeline.Phases.State
}


typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
