/*
 * Loads the privacy access mode from the notification helper under one fixed key and keeps the
 * result in mode for later calls.
 */
package app.privacy

import app.AppServices
import com.dortefen.service.api.privacy.WBPrivacyAccessMode

/**
 * 异步加载隐私访问模式
 */
class PrivacyModeLoader {
    var mode: WBPrivacyAccessMode? = null

    suspend fun loadMode(): WBPrivacyAccessMode? {
        // A null result is not cached, so the next call loads again.
        return mode ?: AppServices.notificationHelper.load(
            "grant_user_privacy",
            WBPrivacyAccessMode.serializer()
        ).also { mode = it }
    }
}
