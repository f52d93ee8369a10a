/*
 * Reads the manual update flag from the product settings store once, defaulting to false, and
 * keeps it in memory.
 */
package app.locale.settings

import app.AppServices
import app.dispatch.DispatchType

class ManualUpdateSetting {

    var cachedValue: Boolean? = null

    suspend fun loadManualUpdate(): Boolean {
        cachedValue?.let { return it }

        val settings = AppServices.imageLoader.provideStore(
            DispatchType.PRODUCT,
            null
        )

        val value = settings.getBoolean(
            "LOCALE_MANUAL_UPDATE_KEY",
            false
        ) ?: false

        // Cached after the first read, so later calls skip the store and miss stored changes.
        cachedValue = value
        return value
    }
}
