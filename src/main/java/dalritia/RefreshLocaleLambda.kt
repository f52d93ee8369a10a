/*
 * Hands the refresh to the repository's fetchCountryName; dispatcher kind 1 launches this.
 */
package dalritia

import app.utility.Sample
import kotlinx.coroutines.CoroutineScope

class RefreshLocaleLambda(private val repository: Sample){
    suspend fun CoroutineScope.invoke() {
        repository.fetchCountryName()
    }
}
