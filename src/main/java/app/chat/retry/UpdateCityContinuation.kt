/*
 * Turns raw chat messages into display cards in four passes. Each message becomes a card by its
 * type's ordinal, and media cards prefer a local file when it exists and read access is granted. A
 * time tip is placed after each card whose next card falls on another day, and after the last
 * card. A security tip is appended when the load-more state asks for it. Finally, only the first
 * text, image or video card can carry a highlight.
 */
package app.chat.retry

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.ok.intl.feature.im.chat.ui.message.card.AbstractChatMessageItem
import com.ok.intl.feature.im.chat.ui.message.card.ChatMessageCommonInfo
import com.dortefen.service.api.im.WBMessage
import com.dortefen.service.api.im.payload.WBIMImagePayload
import com.dortefen.service.api.im.payload.WBIMVideoPayload
import app.chat.card.LoadState
import app.chat.card.MessageLoadedMarker
import app.chat.card.ChatMessageType
import app.chat.card.ChatNotSupportCardItem
import app.chat.card.createCommonInfo
import app.chat.card.createLoadState
import app.chat.image.ChatImageCardItem
import app.chat.message.ChatTextCardItem
import app.chat.time.timeTip
import im.chat.tip.ChatTipCardItem
import im.chat.tip.ChatTipType
import chatvideo.ChatVideoCardItem
import localization.MessageContent
import app.mapload.LoadMoreState
import app.mapload.LoadMoreStateType
import app.core.helpers.AppUtils
import chat.card.compose.CardAlignment
import org.koin.core.context.GlobalContext
import java.io.File
import java.util.Calendar

/**
 * Output keeps the input order. msgId only matters in the highlight pass, and loadMoreState only
 * for the security tip.
 */
internal fun updateCity(
    messageList: List<WBMessage>,
    loadMoreState: LoadMoreState,
    msgId: String?
) = messageList.map {
    // Branches follow the ordinal of the message type: 0 text, 1 image, 2 video, 4 tip
    when (it.type.ordinal) {
        0 -> {
            ChatTextCardItem(
                commonInfo = AbstractChatMessageItem.createCommonInfo(it),
                loadState = AbstractChatMessageItem.createLoadState(it),
                planText = it.planText,
            )
        }

        1 -> {
            // A payload that is not an image payload gives null here, so imageUrl ends up as an
            // empty string through orEmpty.
            val payload = it.payload as? WBIMImagePayload
            val imageUrl = payload?.let {
                val localFile = File(payload.localPath)
                // The permission check runs only when the local file exists and is a regular file,
                // since && stops at the first false. All listed permissions must be granted, or
                // the remote URL is used.
                val imageUrl =
                    if (localFile.exists() && localFile.isFile && run {
                            // Local images are only used when the media read permissions are granted
                            val context = GlobalContext.get().get<Context>()
                            // The required permissions depend on the API level: 33 and above need
                            // READ_MEDIA_IMAGES, 29 to 32 need read only, older levels need both
                            // read and write.
                            val permissions = when {
                                Build.VERSION.SDK_INT >= 33 -> listOf("android.permission.READ_MEDIA_IMAGES")
                                Build.VERSION.SDK_INT >= 29 -> listOf("android.permission.READ_EXTERNAL_STORAGE")
                                else -> listOf(
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                )
                            }
                            permissions.all { permission ->
                                ContextCompat.checkSelfPermission(context, permission) ==
                                        PackageManager.PERMISSION_GRANTED
                            }
                        })
                        payload.localPath
                    else payload.imageUrl
                imageUrl
            }.orEmpty()
            ChatImageCardItem(
                commonInfo = AbstractChatMessageItem.createCommonInfo(it),
                loadState = AbstractChatMessageItem.createLoadState(it),
                imageUrl = imageUrl,
                imageWhAspectRatio = (it.payload as? WBIMImagePayload)?.let { payload ->
                    val width = payload.width
                    val height = payload.height
                    // Zero or negative sides give a ratio of 1.0, and so does a missing payload.
                    // For example, width 1080 and height 720 gives 1.5.
                    if (height > 0 && width > 0)
                        (width * 1.0) / height else 1.0
                } ?: 1.0
            )
        }

        2 -> {
            val payload = it.payload as? WBIMVideoPayload
            val imageUrl = payload?.let {
                val localFile = File(payload.localPath)
                val imageUrl =
                    if (localFile.exists() && localFile.isFile && AppUtils.hasStoragePermissions())
                        payload.localPath
                    else payload.thumbUrl
                imageUrl
            }.orEmpty()
            val videoUrl = (it.payload as? WBIMVideoPayload)?.let { videoPayload ->
                val localFile = File(videoPayload.localPath)
                val videoUrl =
                    if (localFile.exists() && localFile.isFile && AppUtils.hasStoragePermissions())
                        videoPayload.localPath
                    else videoPayload.videoUrl
                videoUrl
            }.orEmpty()
            ChatVideoCardItem(
                commonInfo = AbstractChatMessageItem.createCommonInfo(it),
                loadState = AbstractChatMessageItem.createLoadState(it),
                coverImageUrl = imageUrl,
                videoUrl = videoUrl,
                videoWhAspectRatio = (it.payload as? WBIMVideoPayload)?.let { payload ->
                    val width = payload.width
                    val height = payload.height
                    // This uses the same ratio rule as images: width 720 and height 1280 gives
                    // 0.5625.
                    if (height > 0 && width > 0)
                        (width * 1.0) / height else 1.0
                } ?: 1.0
            )
        }

        4 -> {
            // The resource id comes from extraData, and a non-Int value there becomes null. A
            // blank or non-string tip type, or one that matches no entry's type, falls back to
            // Default.
            ChatTipCardItem(commonInfo = AbstractChatMessageItem.createCommonInfo(it),
                loadState = AbstractChatMessageItem.createLoadState(it),
                text = MessageContent(
                    text = it.planText,
                    textRes = it.extraData["chatTipResId"] as? Int
                ),
                tipType = it.extraData["chatTipType"]?.let { value ->
                    if (value is String && !value.isBlank())
                        ChatTipType.entries.find { tip ->
                            tip.type == value
                        }
                    else null
                } ?: ChatTipType.Default
            )
        }

        else -> {
            // This covers ordinal 3 and any other value. The common info comes from defaults
            // rather than from the message, and its timestamp still feeds the day comparison
            // below.
            ChatNotSupportCardItem(
                commonInfo = ChatMessageCommonInfo(),
                loadState = LoadState.Loaded
            )
        }
    }
}.let {
    // Empty input stays empty, so no time tip is produced.
    if (it.isEmpty()) emptyList()
    else buildList {
        it.forEachIndexed { index, item ->
            val next = it.getOrNull(index + 1)
            if (next != null) {
                add(item)
                val itemCalendar = Calendar.getInstance()
                itemCalendar.timeInMillis = item.commonInfo.timestamp
                val nextCalendar = Calendar.getInstance()
                nextCalendar.timeInMillis = next.commonInfo.timestamp
                // Days are compared by year and day of year in the default time zone. So 23:50 and
                // 00:10 the next morning count as different days, and a tip goes between them.
                val isSameDay =
                    (itemCalendar.get(Calendar.YEAR) == nextCalendar.get(Calendar.YEAR)) &&
                            (itemCalendar.get(Calendar.DAY_OF_YEAR) == nextCalendar.get(
                                Calendar.DAY_OF_YEAR
                            ))
                if (!isSameDay)
                    add(item.commonInfo.timestamp.timeTip())
            } else {
                // The last card always gets a tip, so a single card becomes two entries.
                add(item)
                add(item.commonInfo.timestamp.timeTip())
            }
        }
    }
}.let {
    // The security tip goes at the very end, after the final time tip. Its text is empty and its
    // string comes from the resource id.
    if (loadMoreState == LoadMoreStateType.Security)
        it + ChatTipCardItem(
            commonInfo = ChatMessageCommonInfo(),
            loadState = LoadState.Loaded,
            text = MessageContent(
                text = "",
                // string resource of the security tip
                textRes = 2131821263,
            ),
            tipType = ChatTipType.SecurityTip
        )
    else it
}.let {
    // This flag is shared across map iterations, and map runs in list order, so only the first
    // text, image or video card is checked for a highlight.
    var isFirstTextCard = true
    it.map { item ->
        if (isFirstTextCard &&
            listOf(
                ChatMessageType.TEXT,
                ChatMessageType.IMAGE,
                ChatMessageType.VIDEO
            ).contains(
                item.type
            )
        ) {
            isFirstTextCard = false
            // A card counts as new only when it is end-aligned and its load state is a loaded
            // marker. In that case isHighlight is true or false by id match; otherwise it is null.
            val isNewMessage =
                item.commonInfo.cardAlignment == CardAlignment.END && item.loadState is MessageLoadedMarker
            item.copyWith(
                item.commonInfo.copy(
                    isHighlight =
                        if (isNewMessage) item.commonInfo.msgId == msgId else null
                )
            )
        } else {
            // All other cards have any earlier highlight cleared to null.
            item.copyWith(item.commonInfo.copy(isHighlight = null))
        }
    }
}
