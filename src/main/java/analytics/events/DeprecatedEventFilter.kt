/*
 * Keeps a set of event names marked deprecated and removes matching events from event lists.
 * loadDeprecatedEvents parses the app's settings JSON, where each top-level key is an event name.
 * Entries with is_deprecated_event true go into deprecatedEventNames, and the rest become
 * DeprecatedEvent records holding their deprecated_param list. filterDeprecatedEvents reads only
 * deprecatedEventNames and returns at once while enable is false, so names must be loaded and the
 * flag set before anything is removed.
 */
package analytics.events

import appevent.AppEvent
import settings.ChatViewModel
import settings.SplashViewModel
import sdk.InstrumentCore
import errors.ErrorLogger
import org.json.JSONObject

object DeprecatedEventFilter {
    val deprecatedEvents: ArrayList<DeprecatedEvent> = arrayListOf()
    val deprecatedEventNames: HashSet<String> = hashSetOf()
    var enable = false

    // Removes every event whose name is flagged as deprecated.
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (ErrorLogger.isCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enable){
                return
            }
            // Removing through the iterator, not the list, keeps the walk valid while removing;
            // for example, [a, b, a] with a deprecated leaves [b].
            val list = events.iterator()
            while (list.hasNext()) {
                val event = list.next()
                if (deprecatedEventNames.contains(event.eventName)) {
                    list.remove()
                }
            }
        } catch (e: Throwable) {
            ErrorLogger.handleThrowable(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (ErrorLogger.isCrashing(this)) {
            return
        }
        try {
            // With no settings found, or a null or empty json string, the method returns and the
            // previous sets stay as they were.
            val settings =
                ChatViewModel.querySettings(InstrumentCore.getApplicationId(), false) ?: return
            val jsonString = settings.json
            if (jsonString != null && jsonString.length > 0) {
                // JSONObject throws on malformed text before the clears below run, so a bad string
                // also leaves the old contents.
                val wrapper = JSONObject(jsonString)
                // Both deprecatedEvents and deprecatedEventNames are rebuilt on each reload.
                deprecatedEvents.clear()
                deprecatedEventNames.clear()
                val keys = wrapper.keys()
                while (keys.hasNext()) {
                    val eventName = keys.next()
                    val eventsInfo = wrapper.getJSONObject(eventName) ?: continue
                    // optBoolean gives false when the flag is missing, so such entries go to the
                    // parameter branch.
                    if (eventsInfo.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val deprecatedParamsJSONArray =
                            eventsInfo.optJSONArray("deprecated_param")
                        var deprecatedParams: MutableList<String> =
                            ArrayList()
                        val deprecatedEvent = DeprecatedEvent()
                        deprecatedEvent.eventName = eventName
                        deprecatedEvent.deprecatedParams = deprecatedParams
                        if (deprecatedParamsJSONArray != null) {
                            deprecatedParams =
                                SplashViewModel.jsonArrayToList(
                                    deprecatedParamsJSONArray
                                )
                            deprecatedEvent.deprecatedParams = deprecatedParams
                        }
                        deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            ErrorLogger.handleThrowable(this, t)
        }
    }
}
