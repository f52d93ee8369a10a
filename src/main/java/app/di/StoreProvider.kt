/*
 * Resolves DataPreferences by dispatch type and optional key, and caches one instance per derived
 * store name.
 */
package app.di

import android.app.Application
import app.dispatch.DispatchType
import net.welmetro.StoreResolver

internal class StoreProvider(val application: Application) : StoreResolver {
    private val stores = HashMap<String, DataPreferences>()
    override fun provideStore(type: DispatchType, key: String?): DataPreferences {
        // A null key leaves an empty suffix, so code 3 with a null key gives ok_3-.
        val storeName = "ok_${type.code}-${key ?: ""}"
        return stores.getOrPut(storeName) {
            DataPreferences(application, storeName)
        }
    }
}
