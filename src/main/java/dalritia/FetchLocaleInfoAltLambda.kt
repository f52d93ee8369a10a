/*
 * Fetches the locale from feature toggles and sets it as the repository's delegate value; the
 * dispatcher's fallback branch launches it.
 */
package dalritia

import app.AppServices
import app.utility.Sample
import kotlinx.coroutines.CoroutineScope

class FetchLocaleInfoAltLambda(private val repository: Sample){
    suspend fun CoroutineScope.invoke() {
        repository.delegate.value = AppServices.featureToggles.fetchLocale()

    }
}
