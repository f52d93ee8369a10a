/*
 * Tries the stats reporter first and stops if it accepts the log. Otherwise it builds a params map
 * on the IO dispatcher and sends an analytics event through the settings store. Every failure is
 * logged, not rethrown.
 */
package app.rn.bridge

import app.AppServices
import app.chat.ui.ComposeUtils
import app.garrenex.StatsReporter
import app.analytics.AnalyticsEvent
import com.ok.rn.carrier.modules.WBActionLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends an action log through the stats reporter when it takes it, else through the settings store.
class LogActionLambda(
    private val actionLog: WBActionLog,
    private val actionName: String,
    private val pageName: String?,
    private val params: String,
    private val isCustomId: Boolean?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            // A true result means the log was handled, so the settings path is skipped.
            if (StatsReporter.report(actionLog.reactApplicationContext, actionName, pageName, params)) {
                AppServices.cityNavigator.log("core/RN", null) {
                    "sendActionLog by stats reporter: $actionName $pageName $params"
                }
                return
            }
            // The action name goes into the builder's page slot, so the map's "page" entry holds
            // actionName.
            val userLog = withContext(Dispatchers.IO, ActionParamsBuilder(params, actionName))
            // For example, isCustomId true with "click" and "home" gives "click_home". False or
            // null uses the page name alone, and a null page becomes "null".
            val actionID = if (isCustomId == true) "${actionName}_$pageName" else pageName.toString()
            AppServices.settingsStore.send(AnalyticsEvent(actionID, userLog))
            AppServices.cityNavigator.log("core/RN", null) {
                "sendActionLog by settings: $actionName $pageName $params"
            }
        } catch (th: Throwable) {
            ComposeUtils.logError(
                AppServices.cityNavigator,
                "core/RN",
                "",
                th
            )
        }
    }
}
