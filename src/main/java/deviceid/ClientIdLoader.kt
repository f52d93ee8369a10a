/*
 * Resolves a client id from the PRODUCT store, and awaits the repository's shared Android ID only
 * when none is stored yet.
 */
package deviceid

import app.AppServices
import app.dispatch.DispatchType

/**
 * ClientID persisté (`58clientid`), sinon l'Android_ID, qui est alors mémorisé.
 */
internal suspend fun DeviceIdRepository.loadClientId(): String {
    var clientId = AppServices.authProvider.provideStore(DispatchType.PRODUCT, null).getString("58clientid", "") ?: ""
    // An empty string means no id has been stored.
    if (clientId != "") return clientId
    clientId = androidIdDeferred.value.await()
    AppServices.authProvider.provideStore(DispatchType.PRODUCT, null).setString("58clientid", clientId)
    return clientId
}
