/*
 * Loops over the uploader's channel while c_2's b() is true. Each pass calls c(), runs store
 * action 4 through K_2.u on the state's dispatcher, and then calls uploadPendingFiles unless the
 * app is in the background. A failed upload is only logged, so the loop keeps going.
 */
package app.upload

import Mk.G_2
import Mk.K_2
import Ok.c_2
import actions.StoreAction
import logging.AppLogger as Logger

/**
 * 逐个读取上传通道中的请求并执行上传，应用在后台时跳过本次上传。
 */
class UploadFilesByBatchLambda(
    private val uploader: LogUploader
) : suspend (G_2) -> Unit {
    constructor(uploader: LogUploader, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(uploader)

    override suspend fun invoke(p1: G_2) {
        val channel = uploader.uploadChannel
        try {
            val iterator = c_2(channel)
            while (iterator.b()) {
                iterator.c()
                K_2.u(uploader.state.dispatcher.value) {
                    val store = uploader.state.store
                    store.execute(StoreAction(store, 4))
                }
                if (uploader.state.inBackground) {
                    Logger.log(3, "应用已切换到后台，暂停上传")
                    continue
                }
                runCatching {
                    uploader.uploadPendingFiles()
                }.exceptionOrNull()?.let {
                    Logger.logError(3, "uploadFilesByBatch catch exception: $it")
                }
            }
        } catch (e: Throwable) {
            // Any Throwable passes the channel and cause to D8.c_2.m and is rethrown, which skips
            // the cancel below.
            D8.c_2.m(channel, e)
            throw e
        }
        channel.cancel(null)
    }
}
