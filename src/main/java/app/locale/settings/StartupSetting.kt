/*
 * Reads the startup settings flag from the product settings store once, defaulting to true, and
 * keeps it in memory.
 */
package app.locale.settings

import app.AppServices
import app.dispatch.DispatchType

class StartupSetting {

    var cachedValue: Boolean? = null

    suspend fun loadStartupSettings(): Boolean {
        cachedValue?.let { return it }

        val settings = AppServices.imageLoader.provideStore(
            DispatchType.PRODUCT,
            null
        )

        val value = settings.getBoolean(
            "LOCALE_STARTUP_SETTINGS_KEY",
            true
        ) ?: true

        // Cached after the first read, so later calls skip the store and miss stored changes.
        cachedValue = value
        return value
    }
}
