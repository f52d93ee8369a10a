package app.util

import app.analytics.ActionLog
import app.analytics.trackEvent

/** Sends this action-log event name with its [params] (null: none) through [log]. */
suspend fun String.track(params: Map<String, String?>?, log: ActionLog) = trackEvent(this, params, log)
