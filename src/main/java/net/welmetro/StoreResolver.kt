package net.welmetro

import app.di.DataPreferences
import app.dispatch.DispatchType

/**
 * Hands out the preference store of a business line, one per type and key.
 */
interface StoreResolver {
    fun provideStore(type: DispatchType, key: String?): DataPreferences
}
