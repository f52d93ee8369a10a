/*
 * Wraps a payload and a numeric kind as a suspend callback that starts one of four refresh jobs on
 * the payload's own coroutine scope.
 */
package dalritia

import app.core.ChannelTypeConverters
import app.utility.Sample
import kotlinx.coroutines.launch

// kind selects which refresh job is launched on the payload's scope; the map argument is ignored.
class DispatchingSuspendFunction(val payload: Any, val kind: Int) : suspend (Map<Int, String?>?) -> Unit {


    override suspend fun invoke(map: Map<Int, String?>?) {
        // Kinds 0 and 2 need a ChannelTypeConverters payload, 1 and every other value a Sample; a
        // mismatched payload throws ClassCastException before anything launches.
        when (kind) {
            0 -> {
                val capture0 = payload as ChannelTypeConverters;
                // launch returns at once, so invoke finishes before the job runs or fails.
                capture0.scope.launch {
                    with(FetchAndPostLanguageLambda(capture0)) { invoke() }
                }
            }

            1 -> {
                val capture0 = payload as Sample;
                capture0.holder.launch {
                    with(RefreshLocaleLambda(capture0)) { invoke() }
                }
            }

            2 -> {
                val capture0 = payload as ChannelTypeConverters;
                capture0.scope.launch {
                    with(FetchCityInfoAltLambda(capture0)) { invoke() }
                }
            }

            else -> {
                val capture0 = payload as Sample;
                capture0.holder.launch {
                    with(FetchLocaleInfoAltLambda(capture0)) { invoke() }
                }
            }
        }
    }
}
