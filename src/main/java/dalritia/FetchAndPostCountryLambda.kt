/*
 * Suspends on the rest client's logout and stores its result as the holder's state flow value,
 * replacing the previous one.
 */
package dalritia

import app.AppServices
import app.core.ChannelTypeConverters
import kotlinx.coroutines.CoroutineScope

class FetchAndPostCountryLambda(private val holder: ChannelTypeConverters){
            suspend operator fun CoroutineScope.invoke() {
                holder.stateFlow.value = AppServices.restClient.logout()
            }
        }
