package business

import app.di2.RequestConfigLambda
import app.network2.HttpClientConfigs
import app.network2.RequestAttributeKey
import app.network2.RequestBuilder
import app.network2.RequestExecutor
import app.network2.ResponseFormat
import app.network2.url

object BusinessTracker {
    val businessNameKey = RequestAttributeKey("BusinessName")

    /**
     * Construit la requête pour [urlString], applique [block] puis l'exécute
     * avec le client partagé.
     */
    suspend fun request(urlString: String, block: RequestConfigLambda): Any? {
        val client = HttpClientConfigs.client.value
        val request = RequestBuilder()
        request.url(urlString)
        block.invoke(request)
        // This is set after block runs, so the response format is always Default, whatever block
        // chose.
        request.responseFormat = ResponseFormat.Default
        return RequestExecutor(request, client).execute()
    }
}
