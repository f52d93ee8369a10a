/*
 * Same body as FetchAndPostCountryLambda: the logout result becomes the holder's state flow value,
 * which its collectors then receive; dispatcher kind 0 launches this.
 */
package dalritia

import app.AppServices
import app.core.ChannelTypeConverters
import kotlinx.coroutines.CoroutineScope

class FetchAndPostLanguageLambda(private val holder: ChannelTypeConverters){
                suspend operator fun CoroutineScope.invoke() {
                    holder.stateFlow.value = AppServices.restClient.logout()
                }
            }
