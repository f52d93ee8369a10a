/*
 * Same body as FetchLocaleInfoAltLambda: the fetched locale replaces the repository's delegate
 * value.
 */
package dalritia

import app.AppServices
import app.utility.Sample
import kotlinx.coroutines.CoroutineScope

class FetchLocaleInfoLambda(private val repository: Sample){
    suspend fun CoroutineScope.invoke() {
        repository.delegate.value = AppServices.featureToggles.fetchLocale()

    }
}
