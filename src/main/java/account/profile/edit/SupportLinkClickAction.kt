/*
 * Handles a click on a support entry. First it logs an event chosen by titleRes, then it opens the
 * url in "core/common" with a title. For Feedback it also logs a detail-show event once the open
 * succeeds.
 */
package account.profile.edit

import app.AppServices
import app.analytics.AnalyticsEvent
import com.ok.intl.R
import java.util.HashMap

/**
 * About(resId=2131821150), FAQ(2131821178), Feedback(2131821162)
 */
internal class SupportLinkClickAction(
    private val titleRes: Int,
    private val url: String?,
    private val title: String?,
) {

    suspend fun handle() {
        // An unrecognised titleRes logs nothing, yet a non-null url is still opened.
        val event = when (titleRes) {
            R.string.brick_wall_setting_about -> "acc_about_click"
            R.string.brick_wall_setting_faq -> "acc_QA_click"
            R.string.brick_wall_feedback_title -> "acc_feedback_click"
            else -> null
        }
        event?.let { AppServices.tracker.track(AnalyticsEvent(it, null)) }

        // With a null url, handling stops after the click event and no page opens.
        val link = url ?: return
        val isFeedback = titleRes == R.string.brick_wall_feedback_title
        // Feedback always sends an empty title. For example, FAQ with title "Help" sends "Help",
        // while Feedback with "Help" sends "".
        val finalTitle = if (isFeedback) "" else title
        val props = HashMap<String, String>()
        props["url"] = link
        props["title"] = finalTitle ?: ""
        val success = AppServices.router.openWithParams("core/common", props)
        // The detail event is logged only when the open reports success, and only for Feedback.
        if (success && isFeedback) {
            AppServices.tracker.track(AnalyticsEvent("acc_feedback_detail_show", null))
        }
    }
}
