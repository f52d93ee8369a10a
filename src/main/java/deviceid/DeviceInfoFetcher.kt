package deviceid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Récupération de la device info sur le dispatcher IO.
 */
internal suspend fun DeviceIdRepository.fetchDeviceInfo(): Any =
    withContext(Dispatchers.IO) { loadDeviceInfo() }
