package report

/**
 * The common parameters sent with every report: [params] one entry a field, [headers] the same
 * facts joined by group (device, app, userinfo, locale_env, auth, page).
 */
class ReportParams(val params: Map<String, String>, val headers: Map<String, String>)

/** The action-log event the trackers' log lines print (SwitchThunk kinds 21, 22). */
typealias ReportEvent = app.tracking.ActionEvent
