/*
 * Sends text, image and video chat messages for the current user and reports each one's progress
 * to an optional view model. Each send first builds a local WBMessage in SENDING state with a
 * nanoTime-based tempId and hands it to the view. It then does the network work inside
 * runCatching. On success, the returned Message goes through CommonHelpers.toWbMessage to
 * onMessageAdded; on failure, a FAIL copy with the same tempId goes through handleSendError.
 * Images above the screen tier's size limit are first downsampled into a JPEG in the cache
 * directory, and that temporary file is deleted once the upload has been attempted.
 */
package app.chat.session

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import app.chat.util.ChatUtils
import app.log.logError
import app.chat.viewmodel.ChatMessageViewModel
import app.connection.MessageState
import app.connection.SendErrorReason
import app.error2.ErrorException
import app.imageupload.ImageSizeLimit
import app.items.NetworkError
import app.util6.CommonHelpers
import app.AppServices
import im.cache.ErrorMsgCacheManager
import messaging.MessagingChannelKey
import com.dortefen.service.api.im.WBMessage
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import app.util.StringBuilderHelper
import app.image2.ImageScaler as MapPageComposables
import app.account.AppContextHolder
import org.koin.core.context.GlobalContext

/**
 * Holds the channel key used by every ChatUtils call, the cache that records failed messages, and
 * the chat parameters whose talkId keys that cache.
 */
class ChatMessageSender(
    val errorMsgManager: ErrorMsgCacheManager,
    val repository: MessagingChannelKey,
    val talkParams: ChatParams
) {

    /**
     * While this is null, sends still run but every UI callback is skipped.
     */
    var view: ChatMessageViewModel? = null

    // ---------- 公共接口 ----------
    suspend fun sendTextMessage(text: String) {
        // Without a signed-in user nothing is shown or sent: the problem is logged and the
        // function returns before any placeholder exists.
        val currentUser =
            AppContextHolder.instance().currentUser() ?: run {
                val e = Exception("未获取到发送方信息")
                AppServices.cityNavigator.logError(
                    "IntlIM",
                    "[Exception][sendTextMessage]发送信息",
                    e
                )
                return
            }

        // The tempId goes both into the local placeholder and into the outgoing message's
        // extraData, so the SENDING, FAIL and sent forms of one message share it.
        val tempId = System.nanoTime().toString()
        val extend = hashMapOf("tempId" to tempId)
        val chatMessage = Message(
            text = text,
            extraData = extend
        )
        // This placeholder is shown at once, so it carries the sender id and avatar itself rather
        // than waiting for a server reply.
        val message = WBMessage.createTextMessage(
            tempId,
            text,
            MessageState.SENDING,
            currentUser.id,
            currentUser.image
        )

        // 1. 通知 UI：消息已创建，进入发送中
        view?.onMessageSending(message)

        // ④ 发送
        runCatching {
            // Any exception from the send lands in onFailure instead of propagating to the caller.
            ChatUtils.sendMessage(repository, chatMessage)
        }.onSuccess { result ->
            StringBuilderHelper.logInfo(
                "sendTextMessage",
                "发送文本消息成功：$text",
                AppServices.cityNavigator,
                "IntlIM",
                null
            )
            // If the result cannot be converted, the view gets no added message and the SENDING
            // placeholder is left as it is.
            CommonHelpers.toWbMessage(result)?.let {
                view?.onMessageAdded(it)
            }
        }.onFailure { e ->
            val sendFail =
                WBMessage.createTextMessage(
                    tempId,
                    text,
                    MessageState.FAIL,
                    currentUser.id,
                    currentUser.image
                )

            AppServices.cityNavigator.logError(
                "IntlIM",
                "[Exception][sendTextMessage]发送文本消息失败",
                e
            )
            // A FAIL copy is rebuilt from the same text and tempId, so the view receives a message
            // already in the failed state.
            handleSendError(e, sendFail)
        }
    }

    /**
     * Width and height are the caller's values and are sent as the attachment's original
     * dimensions, even when the uploaded file is a scaled copy.
     */
    suspend fun sendImageMessage(
        filePath: String,
        width: Int,
        height: Int,
        progressCallback: ProgressCallback
    ) {
        val currentUser =
            AppContextHolder.instance().currentUser() ?: run {
                val e = Exception("未获取到发送方信息")
                AppServices.cityNavigator.logError(
                    "IntlIM",
                    "[Exception][sendImageMessage]发送信息",
                    e
                )
                return
            }

        val tempId = System.nanoTime().toString()
        val message = WBMessage.createImageMessage(
            tempId,
            filePath,
            MessageState.SENDING,
            currentUser.id,
            currentUser.image,
            width,
            height
        )

        // 1. 通知 UI：消息已创建，进入发送中
        view?.onMessageSending(message)

        // 2. 获取待上传文件：超过当前屏幕档位的大小限制时先缩放压缩到缓存目录
        val context = GlobalContext.get().get<Context>()
        // Scaled copies are written here, so they can be deleted after upload without touching the
        // caller's file.
        val cacheDir = context.cacheDir.absolutePath
        val bytesPerKb = "1024".toInt()
        val quality = "90".toInt()
        val widthMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(widthMetrics)
        val screenWidth = widthMetrics.widthPixels
        val heightMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(heightMetrics)
        // Using the shorter screen side keeps the tier the same in portrait and landscape. For
        // example, a 1080x2400 display gives 1080 and picks P_1080, 720x1280 picks P_720, and
        // anything below 720 picks P_480.
        val shortSide = min(screenWidth.toDouble(), heightMetrics.heightPixels.toDouble()).toInt()
        val sizeLimit = if (shortSide >= "1080".toInt()) {
            ImageSizeLimit.P_1080
        } else if (shortSide >= "720".toInt()) {
            ImageSizeLimit.P_720
        } else {
            ImageSizeLimit.P_480
        }
        val maxFileSizeKb = sizeLimit.maxFileSizeKb
        var fileToUpload = File(filePath)
        // Integer division by 1024 compares whole kilobytes. A 2,100,000-byte file counts as 2050
        // KB and is processed only if that exceeds the tier's maxFileSizeKb.
        if (fileToUpload.length() / bytesPerKb > maxFileSizeKb) {
            // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
            // allocates no pixels.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            MapPageComposables.decodeBitmap(context, filePath, options)
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // Targets start as the tier's maximum box. An image already inside the box keeps its
            // own size; otherwise one side is pinned to the limit and the other follows the aspect
            // ratio.
            var targetHeight = sizeLimit.maxHeight
            var targetWidth = sizeLimit.maxWidth
            if (outWidth <= targetWidth && outHeight <= targetHeight) {
                targetWidth = outWidth
                targetHeight = outHeight
            } else {
                // 按原图宽高比缩放到限制范围内
                val ratio = outWidth.toFloat() / outHeight
                // A landscape image keeps targetWidth and derives the height, while portrait and
                // square images keep targetHeight and derive the width. For example, 4000x3000
                // with a maxWidth of 1280 gives a ratio of 1.333 and a targetHeight of 960.
                if (outWidth > outHeight) {
                    targetHeight = (targetWidth / ratio).toInt()
                } else {
                    targetWidth = (targetHeight * ratio).toInt()
                }
            }
            var sampleSize = 1
            if (outHeight > targetHeight || outWidth > targetWidth) {
                val halfHeight = outHeight / 2
                val halfWidth = outWidth / 2
                // sampleSize doubles while half the source, divided by it, still covers the target
                // on both axes, which keeps the decode at least as large as the target. With
                // 4000x3000 and a 1280x960 target, 1500>=960 and 2000>=1280 move it to 2; it then
                // stops because 750 is below 960, so the decode is 2000x1500.
                while (halfHeight / sampleSize >= targetHeight && halfWidth / sampleSize >= targetWidth) {
                    sampleSize *= 2
                }
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
            // The bitmap is decoded at the subsampled size and compressed unchanged, so the JPEG
            // can exceed the target box; no exact resize happens here.
            val bitmap = MapPageComposables.decodeBitmap(context, filePath, options)
            // The scaled copy is named from the current time down to milliseconds and written as a
            // JPEG at quality 90.
            val scaledPath = if (bitmap != null) {
                val fileName = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + "_scaled_image.jpg"
                val scaledFile = File(cacheDir, fileName)
                FileOutputStream(scaledFile).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                }
                scaledFile.absolutePath
            } else {
                ""
            }
            // If decoding returned null, no scaled file exists and the original file is uploaded
            // unchanged.
            if (scaledPath.isNotEmpty()) fileToUpload = File(scaledPath)
        }

        // Upload and send share one runCatching, so an upload error, an empty URL or a send error
        // all reach the same failure branch.
        runCatching {
            // 3. 上传图片文件，获取图片url
            val fileurl = ChatUtils.sendImageAttachment(
                repository,
                fileToUpload,
                progressCallback
            )

            //4. 删除临时压缩文件
            if (fileToUpload.absolutePath != filePath) {
                // The temporary copy is deleted right after the upload returns, before the message
                // is sent. Its path differs from filePath only when a scaled copy was made.
                val tmpPath = fileToUpload.absolutePath
                val tmpFile = File(tmpPath)
                if (tmpFile.exists()) {
                    val deleted = tmpFile.delete()
                    StringBuilderHelper.logInfo(
                        "deleteTmpFile",
                        "删除结果$deleted, $tmpPath",
                        AppServices.cityNavigator,
                        "IntlIM",
                        null
                    )
                }
            }

            //5. 发送图片消息
            if (fileurl.isNotEmpty()) {
                // The attachment keeps the caller's local path in extraData next to the uploaded
                // URL. An empty URL is turned into an exception below, so it is reported like any
                // other failure.
                val map = hashMapOf("localPath" to filePath)
                val attachments = arrayListOf(
                    Attachment(
                        type = "image",
                        imageUrl = fileurl,
                        originalWidth = width,
                        originalHeight = height,
                        extraData = map
                    )
                )

                val extend = hashMapOf("tempId" to tempId)

                val message = Message(
                    attachments = attachments,
                    extraData = extend
                )

                // The Message returned by this send becomes the runCatching result that onSuccess
                // receives.
                ChatUtils.sendMessage(repository, message)
            } else throw NoSuchElementException("上传图片返回url为空")
        }.onSuccess {
            StringBuilderHelper.logInfo(
                "sendImageMessage",
                "发送图片消息成功：$filePath",
                AppServices.cityNavigator,
                "IntlIM",
                null
            )
            //6. 通知 UI：刷新消息列表
            CommonHelpers.toWbMessage(it)?.let {
                view?.onMessageAdded(it)
            }
        }.onFailure { e ->
            AppServices.cityNavigator.logError(
                "IntlIM",
                "[Exception][sendImageMessage]发送或上传图片失败",
                e
            )
            // If the upload threw, the scaled copy was never deleted above, so it is removed here.
            // If it was already deleted, exists() is false and nothing is logged.
            if (fileToUpload.absolutePath != filePath) {
                val tmpPath = fileToUpload.absolutePath
                val tmpFile = File(tmpPath)
                if (tmpFile.exists()) {
                    StringBuilderHelper.logInfo(
                        "deleteTmpFile",
                        "删除结果${tmpFile.delete()}, $tmpPath",
                        AppServices.cityNavigator,
                        "IntlIM",
                        null
                    )
                }
            }
            // The failed placeholder uses the original filePath, not the scaled copy, which may
            // already be gone.
            val failMessage = WBMessage.createImageMessage(
                tempId,
                filePath,
                MessageState.FAIL,
                currentUser.id,
                currentUser.image,
                width,
                height
            )


            handleSendError(e, failMessage)
        }

    }

    /**
     * Videos are uploaded as they are, with no compression, and the caller's file is not deleted.
     */
    suspend fun sendVideoMessage(
        filePath: String,
        width: Int,
        height: Int,
        progressCallback: ProgressCallback
    ) {

        val currentUser =
            AppContextHolder.instance().currentUser() ?: run {
                val e = Exception("未获取到发送方信息")
                AppServices.cityNavigator.logError(
                    "IntlIM", "[Exception][sendImageMessage]发送信息",
                    e
                )
                return
            }

        val tempId = System.nanoTime().toString()
        val videoTmpFile = File(filePath)

        val message = WBMessage.createVideoMessage(
            tempId,
            filePath,
            MessageState.SENDING,
            currentUser.id,
            currentUser.image,
            width,
            height
        )

        // ④ 通知 UI：视频已创建，进入发送中
        view?.onMessageSending(message)

        // ⑤ 上传视频并发送消息，取回发送结果
        runCatching {
            // The upload result supplies both the file URL used as assetUrl and a thumbnail URL
            // used as the video's cover.
            val url = ChatUtils.sendFileAttachment(
                repository,
                videoTmpFile,
                progressCallback
            )
            val thumbUrl =
                url.thumbUrl  // 封面图thumbUrl

            // Dimensions and the local path travel in extraData because this Attachment is built
            // without width or height fields.
            val map = hashMapOf(
                "videoWidth" to width,
                "videoHeight" to height,
                "localPath" to filePath,
            )
            val attachments = arrayListOf(
                Attachment(
                    type = "video",
                    thumbUrl = thumbUrl,
                    assetUrl = url.file,
                    extraData = map
                )
            )

            val extend = hashMapOf("tempId" to tempId)

            val message = Message(
                attachments = attachments,
                extraData = extend
            )
            ChatUtils.sendMessage(repository, message)
        }.onSuccess { chatResult ->
            StringBuilderHelper.logInfo(
                "sendVideoMessage",
                "发送视频消息成功：$filePath",
                AppServices.cityNavigator,
                "IntlIM",
                null
            )
            //6. 通知 UI：刷新消息列表
            CommonHelpers.toWbMessage(chatResult)?.let { view?.onMessageAdded(it) }
        }.onFailure { e ->
            AppServices.cityNavigator.logError(
                "IntlIM", "[Exception][sendVideoMessage]发送或上传视频失败",
                e
            )
            // As with images, the FAIL copy reuses the tempId and the original path.
            val failMessage = WBMessage.createVideoMessage(
                tempId,
                filePath,
                MessageState.FAIL,
                currentUser.id,
                currentUser.image,
                width,
                height
            )
            handleSendError(e, failMessage)
        }
    }

    /**
     * Maps an exception to a SendErrorReason, tells the view if one is set, and records the failed
     * message in the error cache for this talk.
     */
    fun handleSendError(e: Throwable,message: WBMessage){
        var reason = SendErrorReason.OTHER

        if (e is ErrorException) {
            val error = e.error
            if (error is NetworkError) {
                // Only an ErrorException wrapping a NetworkError with status 403 and
                // serverErrorCode 17 becomes BANNED. Other 403s, other status codes and plain
                // exceptions, including the empty-URL one, all stay OTHER.
                when (error.statusCode) {
                    403 -> {
                        if (error.serverErrorCode == 17) {
                            reason = SendErrorReason.BANNED
                        }
                    }
                }
            }
        }
        view?.let { messageViewModel ->
            Log.d(
                "ChatMessageViewModel",
                "onMessageSendError->tempId=${message.tempId},msgId=${message.msgId},reason=$reason"
            )
            messageViewModel.handleSendFailureWithReason(
                message = message,
                reason =reason
            )
        }

        // This cache update runs even when view is null, so the failure is kept for the talk
        // whether or not a screen is attached.
        errorMsgManager.addMessageWithChange(
            talkId = talkParams.talkId,
            message = message
        )
    }
}
