/*
 * Serves as the cancellation callback for channel operations. Invoking it with an optional
 * Throwable writes one log line naming the target under the IntlIM tag and then cancels the held
 * job. The kind value picks which operation name and message text are logged. The cancel step is
 * the same in every branch, and the throwable itself is never read.
 */
package app.chat.callbacks

import Vi.e_2
import app.util.StringBuilderHelper

class ChannelOpCancelHandler(private val target: String, private val job: e_2, private val kind: Int) :
    (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // Kind maps as follows: 0 is hideChannel, 1 is muteChannel, 2 is pinChannel and 3 is
        // unmuteChannel. Any other value, including negatives, is handled as unpinChannel.
        when (kind) {
            0 -> {
                StringBuilderHelper.logMessage(
                    "hideChannel",
                    "删除会话操作取消: $target",
                    app.AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                // In each branch the log entry is written before the job is cancelled, so it is
                // recorded even if cancel throws.
                job.cancel()
            }
            1 -> {
                StringBuilderHelper.logMessage(
                    "muteChannel",
                    "免打扰会话操作取消: $target",
                    app.AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                job.cancel()
            }
            2 -> {
                StringBuilderHelper.logMessage(
                    "pinChannel",
                    "置顶会话操作取消: $target",
                    app.AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                job.cancel()
            }
            3 -> {
                StringBuilderHelper.logMessage(
                    "unmuteChannel",
                    "免打扰会话操作取消: $target",
                    app.AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                job.cancel()
            }
            else -> {
                StringBuilderHelper.logMessage(
                    "unpinChannel",
                    "取消置顶会话操作取消: $target",
                    app.AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
                job.cancel()
            }
        }
    }
}
