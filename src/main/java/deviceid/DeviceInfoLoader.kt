package deviceid

import app.AppServices
import app.coroutine.WbDeviceInfo

/**
 * Accès [WbDeviceInfo] dans un `runCatching` (valeur non-null, sinon "-" ;
 * erreur loggée puis "-").
 */
internal fun DeviceIdRepository.loadDeviceInfo(): Any =
    runCatching { WbDeviceInfo.get(application).value ?: "-" }
        .onFailure { AppServices.logger.error("WBDeviceInfoImpl", it) { "device info unavailable" } }
        .getOrDefault("-")
