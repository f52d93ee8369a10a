/*
 * Calls a() on the callback, starts PermissionCheckSuspendLambda through K_2.p on
 * W_2.i(viewModel), then reports a map-show analytics event.
 */
package app.map2

import Mk.K_2
import analytics.AnalyticsEvent
import androidx.lifecycle.W_2
import app.AppServices
import app.codec2.StringFormat as ListToStringFormatter
import map.location2.PageTransParams
import v1.L0_2
import v1.i0_2

class ShowMapAction(
    val callback: L0_2?,
    val viewModel: MapLocationViewModel,
    val params: PageTransParams
) {

    fun run(){
        // A non-null callback that is not an i0_2 throws here, before the check or the report
        // runs.
        if (callback != null) (callback as i0_2).a()

        K_2.p(W_2.i(viewModel), null, null, PermissionCheckSuspendLambda(viewModel, null), 3)

        // 上报地图展示事件
        val event = AnalyticsEvent(ListToStringFormatter.concat(params.source, "_map_show"), null)
        AppServices.analytics.report(event)
    }
}
