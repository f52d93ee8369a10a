package deviceid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lecture de l'Android_ID sur le dispatcher IO.
 */
internal suspend fun DeviceIdRepository.loadAndroidId(): String =
    withContext(Dispatchers.IO) { fetchAndroidId() }
