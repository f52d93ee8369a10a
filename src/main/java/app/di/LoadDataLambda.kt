package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * getStore() creates the lazy store, and first() makes it read its data once. The value read is
 * dropped.
 */
class LoadDataLambda(private val prefs: DataPreferences) : suspend (CoroutineScope) -> Unit {

    // Reads the first value of the store's data.
    override suspend fun invoke(scope: CoroutineScope) {
        val data = prefs.getStore().data
        data.first()
    }
}
