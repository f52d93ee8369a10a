package deviceid

import android.provider.Settings
import java.util.UUID

/**
 * Lecture de l'Android_ID, avec repli sur un UUID aléatoire si absent.
 */
internal fun DeviceIdRepository.fetchAndroidId(): String =
    Settings.Secure.getString(application.contentResolver, "android_id")
        ?: UUID.randomUUID().toString()
