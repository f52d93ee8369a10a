package deviceid

import app.AppServices
import app.dispatch.DispatchType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Réutilise l'OpenUDID persisté (`openudid`), sinon génère un UUID sur le
 * dispatcher IO et le persiste.
 */
internal suspend fun DeviceIdRepository.loadOpenUdid(): String {
    var openUdid = AppServices.authProvider.provideStore(DispatchType.PRODUCT, null).getString("openudid", "") ?: ""
    // An empty string means nothing is stored yet. Once a UUID is written, later calls return that
    // stored value.
    if (openUdid != "") return openUdid
    openUdid = withContext(Dispatchers.IO) { generateUuid() }
    AppServices.authProvider.provideStore(DispatchType.PRODUCT, null).setString("openudid", openUdid)
    return openUdid
}
