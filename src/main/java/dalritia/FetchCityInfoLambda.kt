/*
 * Same body as FetchCityInfoAltLambda: the analytics tracker's loaded languages become the
 * holder's state flow value.
 */
package dalritia

import app.AppServices
import app.core.ChannelTypeConverters
import kotlinx.coroutines.CoroutineScope

class FetchCityInfoLambda(private val holder: ChannelTypeConverters){
    suspend fun CoroutineScope.invoke() {
        holder.stateFlow.value = AppServices.analyticsTracker.loadLanguages()

    }
}
