/*
 * Receives upload progress, failure and success notifications and turns them into log entries.
 * Kind 0 labels the upload as a file, and any other kind labels it as an image. Only progress
 * events reach the optional caller-supplied callback; errors and successes are just logged.
 */
package app.chat.callbacks

import app.AppServices
import app.chat.ui.ComposeUtils
import app.error2.ErrorException
import app.util.StringBuilderHelper

class UploadProgressListener(private val callback: ((Long, Long) -> Unit)?, private val kind: Int) : li.a_2 {

    override fun a(uploaded: Long, total: Long) {
        when (kind) {
            0 -> {
                // The callback runs before logging. A null callback skips the call, but the log
                // entry is still written. Values pass through unchanged, so 512 of 2048 reaches
                // the callback as (512, 2048).
                callback?.invoke(uploaded, total)
                StringBuilderHelper.logMessage(
                    "onProgress",
                    "已上传文件：$uploaded, total:$total",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
            }
            else -> {
                callback?.invoke(uploaded, total)
                StringBuilderHelper.logMessage(
                    "onProgress",
                    "已上传图片：$uploaded, total:$total",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
            }
        }
    }

    override fun b(error: Ui.d_2) {
        when (kind) {
            0 -> {
                // The error is wrapped in ErrorException for logError and is neither rethrown nor
                // passed to the callback, so the failure stops here.
                ComposeUtils.logError(AppServices.cityNavigator, "IntlIM", "[Exception][onError]上传文件", ErrorException(error),8)
            }

            else -> {
                ComposeUtils.logError(AppServices.cityNavigator, "IntlIM", "[Exception][onError]上传图片", ErrorException(error),8)
            }
        }
    }

    override fun c(message: String?) {
        when (kind) {
            0 -> {
                // The message is logged as received, including when it is null.
                StringBuilderHelper.logMessage(
                    "onSuccess",
                    "上传文件成功：$message",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
            }

            else -> {
                StringBuilderHelper.logMessage(
                    "onSuccess",
                    "上传图片成功：$message",
                    AppServices.cityNavigator,
                    "IntlIM",
                    null
                )
            }
        }
    }
}
