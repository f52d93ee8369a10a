package business

import app.di2.RequestConfigLambda
import app.dispatch.DispatchType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey
import network.ClientHolder

object BusinessTracker {
    /** Marks which service (DispatchType) a request belongs to. */
    val businessNameKey = AttributeKey<DispatchType>("BusinessName")

    /** The tracker itself, as LogCallback kind 7 builds it. */
    operator fun invoke() = this

    /**
     * Construit la requête pour [urlString], applique [block] puis l'exécute
     * avec le client partagé.
     */
    suspend fun request(urlString: String, block: RequestConfigLambda): HttpResponse {
        val client = ClientHolder.client
        val request = HttpRequestBuilder()
        request.url(urlString)
        block.invoke(request)
        // This is set after block runs, so the method is always GET, whatever block chose.
        request.method = HttpMethod.Get
        return HttpStatement(request, client).execute()
    }
}
