/*
 * Hands out the app's key-value stores by name through one shared instance, wrapping each store
 * from AppServices.settings in a KeyValueStore.
 */
package storage

import app.AppServices
import datastore.KeyValueStore
import preferences.StoreName

/** The app's preference files by name (AppServices.settings). */
class StorageProvider private constructor() {
    fun getStore(name: StoreName, key: String?): KeyValueStore = KeyValueStore(AppServices.settings.provideStore(name, key))

    companion object {
        @JvmStatic val instance = StorageProvider()
    }
}
