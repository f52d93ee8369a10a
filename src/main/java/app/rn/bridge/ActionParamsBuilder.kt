/*
 * Turns the JSON object string of an action log into an ordered string map and always ends with a
 * "page" entry. It is a suspend block over CoroutineScope, so callers can hand it straight to
 * withContext, as LogActionLambda does on the IO dispatcher.
 */
package app.rn.bridge

import app.AppServices
import app.chat.ui.ComposeUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.LinkedHashMap

// Builds the action-log params map from the JSON string, plus the "page" entry.
class ActionParamsBuilder(
    private val paramsJson: String?,
    private val pageName: String?
) : suspend (CoroutineScope) -> Map<String, String> {
    override suspend operator fun invoke(scope: CoroutineScope): Map<String, String> {
        // LinkedHashMap keeps JSON key order; a JSON "page" key keeps its slot but gets
        // overwritten below.
        val map: MutableMap<String, String> = LinkedHashMap()
        val json = paramsJson
        // A null or empty string skips parsing, giving just the page entry.
        if (json != null && json.length > 0) {
            try {
                val obj = JSONObject(json)
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // optString turns numbers, booleans or nested objects into their string form.
                    map[key] = obj.optString(key)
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
        val name = pageName
        // A null or empty name becomes "-".
        val page = if (name != null && name.length > 0) name else "-"
        map["page"] = page
        return map
    }
}
