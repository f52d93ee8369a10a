package app.api
// Ktor client (io.ktor:ktor-client-core) API under the names LogCallback's kind 8 uses.

import app.jobs.LambdaSlot

/**
 * The client's settings as LogCallback kind 8 fills them ([HttpClientConfig][io.ktor.client.HttpClientConfig]'s
 * public part): [enabled] is `expectSuccess`, [engineSetup] the engine's setup block, [install] a named setup block.
 */
class ApiConfigBuilder {
    var enabled = false
    var engineSetup: (LambdaSlot) -> Unit = {}
    val installs = LinkedHashMap<String, (io.ktor.client.HttpClient) -> Unit>()
    fun install(key: String, block: (io.ktor.client.HttpClient) -> Unit) { installs[key] = block }
}

/** `HttpClient(engine, config)`: the client on [engine] with [builder]'s settings. */
fun ApiConfig(engine: io.ktor.client.engine.HttpClientEngine, builder: ApiConfigBuilder): io.ktor.client.HttpClient =
    io.ktor.client.HttpClient(engine) {
        expectSuccess = builder.enabled
        builder.installs.forEach { (key, block) -> install(key) { block(this) } }
    }
