package app.analytics

import app.LazyHolder

/**
 * Forwards every call to the service its factory builds.
 */
class AnalyticsTracker : LazyHolder<ActionLog>(), ActionLog {
    override suspend fun track(event: AnalyticsEvent) = holder.value!!.track(event)

    /** The same as [track], under the name some callers use. */
    suspend fun send(event: AnalyticsEvent) = track(event)

    /** The same as [track], under the name the settings' password entry uses. */
    suspend fun logEvent(event: AnalyticsEvent) = track(event)
}
