/*
 * Reports a positive click on the guide location alert, result "1".
 */
package app.screen.actions

fun LocationClickPositiveLog(onActionLog: (String, Map<String, String>) -> Unit) {
    onActionLog(
        "authorization_location_click",
        mapOf("alert_type" to "guide", "result" to "1")
    )
}
