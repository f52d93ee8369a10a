/*
 * Event callback that launches a coroutine on scope: kind 0 reports through TrackEventAction, any
 * other kind runs PublishEventLambda.
 */
package app.chat.startup

import app.cityselect.PublishEventLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventTrackingLambda(val scope: CoroutineScope, val kind: Int) : Function2<String, Map<String, Any>?, Unit> {
    override fun invoke(eventName: String, params: Map<String, Any>?) {
        when (kind) {
            0 -> scope.launch { TrackEventAction(eventName, params)() }
            else -> scope.launch { PublishEventLambda(eventName, params)() }
        }
    }
}
