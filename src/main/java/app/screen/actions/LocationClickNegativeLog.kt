/*
 * Reports a negative click on the guide location alert, result "0".
 */
package app.screen.actions

fun LocationClickNegativeLog(onActionLog: (String, Map<String, String>) -> Unit) {
    onActionLog(
        "authorization_location_click",
        mapOf("alert_type" to "guide", "result" to "0")
    )
}
