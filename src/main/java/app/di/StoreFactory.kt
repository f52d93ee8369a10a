/*
 * Creates a Preferences DataStore whose file the factory resolves lazily from the spec's
 * application, named prefsName plus a hyphen; for example, ok_3- gives ok_3--.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

fun StoreFactory(storeSpec: DataPreferences): DataStore<Preferences> {
    return PreferenceDataStoreFactory.create(
        produceFile = {
            storeSpec.application.preferencesDataStoreFile("${storeSpec.prefsName}-")
        }
    )
}
