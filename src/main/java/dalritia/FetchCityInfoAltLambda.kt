/*
 * Loads languages through the analytics tracker and writes the result into the holder's state
 * flow; dispatcher kind 2 launches it.
 */
package dalritia

import app.AppServices
import app.core.ChannelTypeConverters
import kotlinx.coroutines.CoroutineScope

class FetchCityInfoAltLambda(private val holder: ChannelTypeConverters){
    suspend fun CoroutineScope.invoke() {
        holder.stateFlow.value = AppServices.analyticsTracker.loadLanguages()
    }
}
