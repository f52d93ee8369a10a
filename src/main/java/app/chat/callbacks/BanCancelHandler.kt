/*
 * Acts as a cancellation callback that takes an optional Throwable. When invoked, it writes one
 * log entry naming the target under the IntlIM tag and then cancels the held job; kind decides
 * which log tag is used.
 */
package app.chat.callbacks

import Vi.B_2
import app.AppServices
import app.util.StringBuilderHelper

class BanCancelHandler(private val target: String, private val job: B_2, private val kind: Int) :
    (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // Kind 0 logs under banUser, and every other value, not just 1, falls through to
        // unbanUser. The throwable argument is ignored on both paths.
        when (kind) {
            0 -> {
                StringBuilderHelper.logMessage(
                    "banUser",
                    "拉黑会话操作取消: $target",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                job.cancel()
            }
            else -> {
                StringBuilderHelper.logMessage(
                    "unbanUser",
                    "拉黑会话操作取消: $target",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                job.cancel()
            }
        }
    }
}
