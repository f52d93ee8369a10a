package app.responses
// Ktor client API under the names the app's files use.

object ResponsePhase {
    /** `HttpResponsePipeline.Phases.State` */
    @JvmField val state: io.ktor.util.pipeline.PipelinePhase = io.ktor.client.statement.HttpResponsePipeline.Phases.State
}
