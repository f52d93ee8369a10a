/*
 * Reports through the callback that the guide location alert was shown.
 */
package app.screen.actions

fun GuideAlertLog(onActionLog: (String, Map<String, String>) -> Unit) {
    onActionLog("authorization_location_show", mapOf("alert_type" to "guide"))
}
