/*
 * A suspend function object that ignores its CoroutineScope and returns
 * DeviceInfoCollector.collectInfo for the stored context and page name, typed as Any.
 */
package app.deviceinfo

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class DeviceInfoLambda(
    private val context: Context?,
    private val pageName: String?,
) : suspend (CoroutineScope) -> Any {
    override suspend operator fun invoke(coroutineScope: CoroutineScope): Any {
        return DeviceInfoCollector.collectInfo(context, pageName)
    }
}
