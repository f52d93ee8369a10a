package app.analytics

/**
 * One user action for the action log: its name and its parameters, if any.
 */
data class AnalyticsEvent(val name: String, val params: Map<String, String?>?) {
    /** The parameters under the name the WBActionLog tracker reads. */
    val properties get() = params
}
