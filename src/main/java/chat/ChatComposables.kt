/*
 * Collects top-level helpers of two kinds: Compose UI pieces for the chat and settings screens,
 * and plain conversion or low-level helpers. The UI pieces are image cards, the message list and
 * cards, placeholders and the settings page. The other helpers map stored integers to ordinals,
 * push arguments into an operation buffer, decode byte arrays, set canvas Z ordering and register
 * media metrics. The composables keep only remembered local state; data comes from ChatViewModel
 * and SettingsViewModel, and user actions go back through callbacks or view-model calls.
 * ScreenWithNavigation is the root of the settings page: it submits the initial events, then
 * composes the toolbar, SettingsContent and the exit button. Three top-level vars hold the lazily
 * resolved Canvas barrier methods used by enableZ, and every call shares them.
 */
@file:JvmName("ChatComposables")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package chat

import android.content.Context
import android.graphics.Canvas
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewParent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import gesture.debouncedClickable

import b1.e
import b1.f
import b1.g
import b1.h
import buttons.ButtonHelper
import com.ok.intl.R
import e9.X
import e9.a
import e9.m
import g3.l0
import g3.y0
import h3.a
import h3.c
import K0.Z
import K0.c
import K0.d
import K0.e
import K0.f
import K0.g
import K0.h
import Mk.a
import Rk.a0
import yl.X
import yl.Y
import yl.d
import yl.j0
import yl.k0
import yl.l0
import yl.m0

import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import connection.ConnectionSection

import conversation.ChatUiEvent
import conversation.ChatViewModel

import core.SharedState

import dialogs.DialogState

import indicators.APIStatusIndicator
import indicators.Indicators

import io.getstream.chat.android.models.ChannelConfig

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import listitems.CardItem

import loadmore.LoadMoreUiState
import loadmore.observeLoadMore

import messagecards.MessageCardBody
import messagecards.MessageCardHeader
import messagecards.MessageCardInfo

import messages.messageItems

import offsets.Layer
import offsets.Offsets

import org.koin.androidx.compose.koinViewModel

import progress.ProgressHelper

import result.ResultCode

import scaffold.MessageCardScaffold

import services.AppServices

import settings.SettingsUiEvent
import settings.SettingsViewModel

import settingsui.Settings

import state.ThemeHolder

import texts.DialogText

import toolbar.SetupDialogEffects
import toolbar.ToolbarHelper
import toolbar.ToolbarTitleSection

/** API 28 及以下通过反射获取的 Canvas.insertReorderBarrier。 */
@JvmField
var reorderBarrierMethod: Method? = null

/** API 28 及以下通过反射获取的 Canvas.insertInorderBarrier。 */
@JvmField
var inorderBarrierMethod: Method? = null

/** 反射方法是否已解析完成。 */
@JvmField
var orderMethodsFetched: Boolean = false

@JvmField
var sharedState: SharedState? = null

/**
 * 提供可选文本的基类，默认均为空。
 */
abstract class ContentLabels {
    /**
     * Subclasses override only the labels they provide; a null return means that label is absent.
     */
    open fun primaryLabel(): String? = null

    open fun secondaryLabel(): String? = null
}

/**
 * 将存储的整数转换为退避策略序号（从 1 开始）。
 */
fun intToBackoffPolicy(value: Int): Int {
    // Stored 0 and 1 map to ordinals 1 and 2; any other value throws, so a stored value outside
    // 0..1 is rejected rather than clamped.
    return when (value) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }
}

/**
 * 将存储的整数转换为网络类型序号（从 1 开始），第 6 种仅在 API 30 及以上可用。
 */
fun intToNetworkType(value: Int): Int {
    // Each stored value n in 0..4 maps to n + 1. Value 5 maps to 6 only when SDK_INT is at least
    // 30; on older releases, and for any value above 5 or below 0, it throws. Example: 5 on API 29
    // throws, while 5 on API 30 returns 6.
    return when (value) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        else -> {
            if (Build.VERSION.SDK_INT < 30 || value != 5) {
                throw IllegalArgumentException("Could not convert $value to NetworkType")
            }
            6
        }
    }
}

/**
 * 将存储的整数转换为超额策略序号（从 1 开始）。
 */
fun intToOutOfQuotaPolicy(value: Int): Int {
    // Same shape as intToBackoffPolicy: 0 gives 1, 1 gives 2, and anything else throws.
    return when (value) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
    }
}

/**
 * 将存储的整数转换为状态序号（从 1 开始）。
 */
fun intToState(value: Int): Int {
    // Stored 0..5 become ordinals 1..6; stateToInt is the exact inverse, so a round trip through
    // both returns the input for every supported value.
    return when (value) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }
}

/**
 * 将状态序号（从 1 开始）转换为存储用的整数。
 */
fun stateToInt(state: Int): Int {
    // Ordinals 1..6 map back to 0..5; any other ordinal throws NoWhenBranchMatchedException rather
    // than an IllegalArgumentException.
    return when (state) {
        1 -> 0
        2 -> 1
        3 -> 2
        4 -> 3
        5 -> 4
        6 -> 5
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * 四个圆角的横纵半径是否全部相同。
 */
fun isSimple(rect: b1.d_2): Boolean {
    // The first value read from topLeft is the reference, and both values read from topLeft,
    // topRight, bottomRight and bottomLeft must equal it. The nested ifs stop at the first
    // mismatch and fall through to false; two matching corners followed by a differing bottomRight
    // return false without reading bottomLeft.
    val topLeft = rect.e
    if (b1.a_2.b(topLeft) == b1.a_2.c(topLeft)) {
        val topRight = rect.f
        if (b1.a_2.b(topLeft) == b1.a_2.b(topRight) && b1.a_2.b(topLeft) == b1.a_2.c(topRight)) {
            val bottomRight = rect.g
            if (b1.a_2.b(topLeft) == b1.a_2.b(bottomRight) && b1.a_2.b(topLeft) == b1.a_2.c(bottomRight)) {
                val bottomLeft = rect.h
                if (b1.a_2.b(topLeft) == b1.a_2.b(bottomLeft) && b1.a_2.b(topLeft) == b1.a_2.c(bottomLeft)) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Both reset helpers write Layer.ZERO to one end only and leave the other end as it was.
 */
fun resetStart(offsets: Offsets) {
    offsets.setStart(Layer.ZERO)
}

fun resetEnd(offsets: Offsets) {
    offsets.setEnd(Layer.ZERO)
}

/**
 * 创建播放会话并可选地注册到播放器，返回对应的播放器标识。
 */
fun registerMediaMetricsListener(
    context: Context,
    player: g3.C_2,
    addToPlayer: Boolean,
    playerName: String
): h3.j {
    // The service is looked up by its literal name and cast to a nullable type, so a device
    // without it yields null instead of a cast failure.
    val mediaMetricsManager = context.getSystemService("media_metrics") as MediaMetricsManager?
    val listener = if (mediaMetricsManager == null) {
        null
    } else {
        h3.h_2(context, mediaMetricsManager.createPlaybackSession())
    }
    // Without a listener a warning is logged and an identifier with LOG_SESSION_ID_NONE is
    // returned, so callers always get a value paired with playerName.
    if (listener == null) {
        c3.k_2.u("ExoPlayerImpl", "MediaMetricsService unavailable.")
        return h3.j(LogSessionId.LOG_SESSION_ID_NONE, playerName)
    }
    // The listener is attached to the player only when addToPlayer is true; either way the
    // returned identifier carries the session id of the playback session created above.
    if (addToPlayer) {
        player.y0.l0.a(listener)
    }
    return h3.j(listener.c.sessionId, playerName)
}

/**
 * 压入一个整型参数，同一参数重复压入时报错。
 */
fun pushIntArgument(operations: K0.D_2, parameter: Int, value: Int) {
    // Each parameter index owns one bit of the mask: parameter 3 gives mask 8. Because shl on Int
    // uses only the low five bits of the shift, only indices 0..31 get distinct bits.
    val mask = 1 shl parameter
    val pushedIntMask = operations.g
    // A set bit means this parameter was already written, so the error path is taken before the
    // mask is updated.
    if ((pushedIntMask and mask) != 0) {
        J0.e_2.G("Already pushed argument " + operations.Z().b(parameter))
    }
    operations.g = mask or pushedIntMask
    // The slot index is operations.d minus the a value from operations.Z(), plus parameter; with d
    // = 10, a = 3 and parameter 1 the value lands at index 8.
    operations.c[operations.d - operations.Z().a + parameter] = value
}

/**
 * 压入一个对象参数，同一参数重复压入时报错。
 */
fun pushObjectArgument(operations: K0.D_2, parameter: Int, value: Any?) {
    // Mirror of pushIntArgument for object values: the same one-bit-per-parameter check, but
    // against the separate h mask and the e array, so an int and an object argument with the same
    // index do not collide.
    val mask = 1 shl parameter
    val pushedObjectMask = operations.h
    if ((pushedObjectMask and mask) != 0) {
        J0.e_2.G("Already pushed argument " + operations.Z().c(parameter))
    }
    operations.h = mask or pushedObjectMask
    operations.e[operations.f - operations.Z().b + parameter] = value
}

/**
 * 累加所有父 View 的高度作为绝对高度，变化时刷新图形。
 */
fun setParentAbsoluteElevation(view: View, drawable: e9.g_2) {
    // Nothing happens unless the overlay object exists and its flag is set; otherwise the stored
    // elevation is left untouched.
    val elevationOverlay = drawable.X.b
    if (elevationOverlay != null && elevationOverlay.a) {
        var parent: ViewParent? = view.parent
        var absoluteElevation = 0f
        // The walk adds the value of every View ancestor and stops at the first parent that is not
        // a View. Example: ancestors contributing 2f and 4f give 6f.
        while (parent is View) {
            absoluteElevation += t2.G_2.e(parent)
            parent = parent.parent
        }
        val drawableState = drawable.X
        // The floats are compared exactly, and drawable.m() runs only when the sum changed, so
        // repeated calls on an unchanged hierarchy do no extra work.
        if (drawableState.l != absoluteElevation) {
            drawableState.l = absoluteElevation
            drawable.m()
        }
    }
}

/**
 * 在当前线程直接执行挂起块；挂起时返回挂起标记，否则返回协程的最终状态。
 */
fun startUndispatched(
    coroutine: Rk.s_2<*>,
    receiver: Rk.s_2<*>,
    block: Function2<Any?, Any?, Any?>
): Any? {
    // The block runs directly on the calling thread with receiver and coroutine as its arguments;
    // a throw is caught and wrapped, so it reaches the coroutine like any other result.
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        Mk.v_2(e, false)
    }
    // If the block itself suspended, the coroutine is not touched here.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // The result is passed to the coroutine, and the returned state decides the outcome. The
    // Mk.K_2.e marker is reported as suspended, a wrapped exception is rethrown, and any other
    // state is unwrapped into the return value.
    val state = coroutine.a0(result)
    if (state === Mk.K_2.e) {
        return COROUTINE_SUSPENDED
    }
    if (state is Mk.v_2) {
        throw state.a
    }
    return Mk.K_2.t(state)
}

/**
 * 将频道配置转换为本地存储实体。
 */
fun ChannelConfig.toEntity(): Gi.g_2 {
    // All arguments are positional, so their order must match the Gi.h_2 constructor exactly; many
    // neighbours share the Boolean type, and a swap would still compile.
    val innerConfig = config
    val configEntity = Gi.h_2(
        type,
        innerConfig.createdAt,
        innerConfig.updatedAt,
        innerConfig.name,
        innerConfig.typingEventsEnabled,
        innerConfig.readEventsEnabled,
        innerConfig.connectEventsEnabled,
        innerConfig.searchEnabled,
        innerConfig.isReactionsEnabled,
        innerConfig.isThreadEnabled,
        innerConfig.muteEnabled,
        innerConfig.uploadsEnabled,
        innerConfig.urlEnrichmentEnabled,
        innerConfig.customEventsEnabled,
        innerConfig.pushNotificationsEnabled,
        innerConfig.messageRetention,
        innerConfig.maxMessageLength,
        innerConfig.automod,
        innerConfig.automodBehavior,
        innerConfig.blocklistBehavior
    )
    // Each command is copied with the channel type appended, tying it to the same type as the
    // config entity; an empty command list yields an empty list.
    val commands = config.commands.map { command ->
        Gi.i_2(command.name, command.description, command.args, command.set, type)
    }
    return Gi.g_2(configEntity, commands)
}

/**
 * 用掩码循环异或游标覆盖的全部字节。
 */
fun toggleMask(cursor: yl.h_2, key: ByteArray) {
    // keyIndex carries over between segments, so the key keeps cycling where it stopped instead of
    // restarting. Example with a 3-byte key and two 2-byte segments: key indices 0,1 and then 2,0.
    val keyLength = key.size
    var keyIndex = 0
    do {
        val buffer = cursor.k0
        var index = cursor.l0
        val end = cursor.m0
        // A segment without a buffer is skipped, but the position still advances past it below.
        if (buffer != null) {
            while (index < end) {
                // Wrapping before each use keeps keyIndex in range even when it reached keyLength
                // at the end of the previous segment.
                keyIndex %= keyLength
                buffer[index] = (buffer[index].toInt() xor key[keyIndex].toInt()).toByte()
                index++
                keyIndex++
            }
        }
        // 移动到下一段数据
        check(cursor.j0 != cursor.X!!.Y) { "no more bytes" }
        // The next position is this offset plus the length of the segment just processed, or 0
        // when offset is -1; the loop ends once the cursor call for that position returns -1. The
        // check above fails when j0 already equals cursor.X!!.Y.
        val offset = cursor.j0
    } while (cursor.d(if (offset == -1L) 0L else offset + (cursor.m0 - cursor.l0)) != -1)
}

/**
 * 列表项卡片：标题、副标题与尾部信息。
 *
 * @param item 当前条目数据。
 * @param onClick 点击条目回调。
 */
@Composable
fun ClickableAvatarCard(item: CardItem, onClick: () -> Unit) {
    // The clickable uses a remembered interaction source and no indication, so taps fire onClick
    // without a ripple; the whole row, padding included, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // 文本行：标题 + 子标题
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
        ) {
            // The text column has weight 1f, so it takes all width the trailing text does not
            // need, and its 8dp end padding keeps the two apart.
            Text(
                text = item.title,
                color = Color.DarkGray,
                fontSize = 15.sp
            )
            Text(
                text = item.subtitle,
                color = Color.Gray,
                fontSize = 12.sp
            )
        }

        // The trailing text keeps its natural width and is placed by alignByBaseline rather than
        // by the row's default top alignment.
        Text(
            text = item.trailingText,
            modifier = Modifier.alignByBaseline(),
            color = Color.DarkGray,
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * 按宽高比显示网络图片，加载成功后按图片实际尺寸调整大小。
 *
 * @param imageUrl 图片地址。
 * @param modifier 图片修饰符。
 * @param maxSize 图片的最大边长。
 * @param aspectRatio 宽高比，非正数时按正方形处理。
 */
@Composable
fun ChatImage(
    imageUrl: String,
    modifier: Modifier,
    maxSize: Dp = 140.dp,
    aspectRatio: Double,
) {
    // Density converts the painter's pixel size to dp inside onSuccess.
    val density = LocalDensity.current
    // The starting size is computed from aspectRatio and remembered per imageUrl, so a new URL
    // resets it. With maxSize 140dp, ratio 0.5 gives 70 x 140, ratio 2 gives 140 x 70, and a zero
    // or negative ratio gives 140 x 140.
    var imageSize by remember(imageUrl) {
        // 竖图缩窄宽度，横图缩低高度
        val width = if (aspectRatio <= 0.0 || aspectRatio >= 1.0) maxSize else maxSize * aspectRatio.toFloat()
        val height = if (aspectRatio <= 0.0 || aspectRatio <= 1.0) maxSize else maxSize / aspectRatio.toFloat()
        mutableStateOf(Pair(width, height))
    }
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .crossfade(200)
        .build()
    // The loading and error slots are composed at the starting size until the request finishes.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.size(imageSize.first, imageSize.second),
        loading = { ImageLoadingPlaceholder() },
        error = { ImageErrorPlaceholder() },
        onSuccess = { success ->
            val intrinsicSize = success.painter.intrinsicSize
            if (intrinsicSize.width > 0f && intrinsicSize.height > 0f) {
                // Only a painter with positive width and height resizes the image; an unknown
                // intrinsic size keeps the starting size.
                val naturalWidth = with(density) { intrinsicSize.width.toDp() }
                val naturalHeight = with(density) { intrinsicSize.height.toDp() }
                // The smaller ratio fits the longer side to maxSize, and it can scale up as well
                // as down: a 280 x 140 dp image becomes 140 x 70, and a 70 x 35 dp image also
                // becomes 140 x 70.
                val scale = minOf(maxSize / naturalWidth, maxSize / naturalHeight)
                // Writing the state recomposes with the new size, and ContentScale.Crop fills that
                // box.
                imageSize = Pair(naturalWidth * scale, naturalHeight * scale)
            }
        },
        contentScale = ContentScale.Crop,
    )
}

/**
 * 图片加载中的闪烁占位。
 */
@Composable
fun ImageLoadingPlaceholder() {
    // The shimmer is always visible; the box only fills the slot the image gives it while loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .placeholder(
                visible = true,
                color = Color.LightGray.copy(alpha = 0.3f),
                highlight = PlaceholderHighlight.shimmer()
            ),
        contentAlignment = Alignment.Center
    ) {
    }
}

/**
 * 图片加载失败的占位。
 */
@Composable
fun ImageErrorPlaceholder() {
    // Fills the slot with a flat grey background and centres a drawable resource inside 10dp
    // padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFE3E3E3), RectangleShape)
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(2131231248),
            contentDescription = null
        )
    }
}

/**
 * 可点击的网络图片。
 *
 * @param imageUrl 图片地址。
 * @param onClick 点击回调。
 * @param aspectRatio 宽高比。
 * @param modifier 图片修饰符。
 */
@Composable
fun ClickableChatImage(
    imageUrl: String,
    onClick: () -> Unit,
    aspectRatio: Double,
    modifier: Modifier = Modifier,
) {
    // The debounced click is added to the caller's modifier before ChatImage appends its size, so
    // the click area matches the shown image.
    ChatImage(
        imageUrl = imageUrl,
        modifier = modifier.debouncedClickable { onClick() },
        aspectRatio = aspectRatio,
    )
}

/**
 * 监听列表滚动，接近末尾时触发加载更多。
 *
 * @param viewModel 聊天 ViewModel。
 * @param scrollState 列表滚动状态。
 * @param threshold 距末尾多少项时触发加载。
 */
@Composable
fun LoadMoreEffect(
    viewModel: ChatViewModel,
    scrollState: LazyListState,
    threshold: Int = 5,
) {
    // The State object is passed, not its value, so observeLoadMore can read the latest load-more
    // state without being restarted.
    val loadMoreUiState = viewModel.loadMoreUiState.collectAsState()
    // The effect is keyed on scrollState only: a new list state restarts the observer, but a
    // changed viewModel or threshold does not.
    LaunchedEffect(scrollState) {
        observeLoadMore(scrollState, viewModel, threshold, loadMoreUiState)
    }
}

/**
 * 倒序排列的消息列表。
 *
 * @param messages 消息卡片数据。
 * @param scrollState 列表滚动状态。
 * @param loadMoreUIState 加载更多状态。
 * @param modifier 容器修饰符。
 * @param onEvent 事件回调。
 */
@Composable
fun MessageList(
    messages: List<MessageCardInfo>,
    scrollState: LazyListState,
    loadMoreUIState: LoadMoreUiState,
    modifier: Modifier,
    onEvent: (ChatUiEvent) -> Unit,
) {
    Box(modifier = modifier) {
        // With reverseLayout the item at index 0 sits at the bottom and the list starts there;
        // spacing and vertical padding are both 16dp.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            contentPadding = PaddingValues(vertical = 16.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // messageItems receives loadMoreUIState along with the messages, and events from the
            // items go straight to onEvent.
            messageItems(messages, onEvent, loadMoreUIState)
        }
    }
}

/**
 * 消息卡片：头像、时间、已读与重发状态。
 *
 * @param cardInfo 卡片数据。
 * @param onClick 未使用的点击回调。
 * @param onRetryFailedMessage 重发失败消息回调。
 */
@Composable
fun MessageCard(
    cardInfo: MessageCardInfo,
    onClick: (() -> Unit)? = null,
    onRetryFailedMessage: () -> Unit,
) {
    // The scope is tied to this card's composition and is handed to MessageCardBody for any work
    // it launches.
    val scope = rememberCoroutineScope()
    val commonInfo = cardInfo.commonInfo
    val cardAlignment = commonInfo.cardAlignment
    val avatarInfo = commonInfo.avatarInfo
    val timestamp = commonInfo.timestamp
    // timestamp is read as epoch milliseconds and shown as 24-hour HH:mm in the device zone. API
    // 26+ uses java.time; older releases use SimpleDateFormat with the default locale. Example: 0
    // ms in a UTC zone shows 00:00.
    val time = if (Build.VERSION.SDK_INT >= 26) {
        Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("HH:mm"))
    } else {
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp))
    }
    // A remembered no-op keeps the same lambda instance across recompositions, so the scaffold
    // sees an unchanged parameter.
    val onAvatarClick = remember { {} }
    // Avatar and timestamp are always shown; read and send state come from the card data, and
    // retry is forwarded unchanged.
    MessageCardScaffold(
        cardAlignment,
        showAvatar = true,
        showTimestamp = true,
        avatarInfo = avatarInfo,
        timestamp = time,
        onAvatarClick = onAvatarClick,
        isRead = commonInfo.isRead,
        sendState = cardInfo.sendState,
        onRetryFailedMessage = onRetryFailedMessage,
        header = { MessageCardHeader() },
        content = { MessageCardBody(cardInfo, scope) },
    )
}

/**
 * 全屏居中展示圆形图标。
 */
@Composable
fun LoadingSection() {
    // Fills the available space and centres the circular icon from DividerSection.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        DividerSection()
    }
}

/**
 * 根据字体缩放创建密度对象。
 */
fun createDensity(context: Context): Q1.d_2 {
    // Density and font scale come from the context's resources; the third argument is the result
    // of R1.b_2.a for that scale, or a Q1.l_2 built from the scale when that lookup returns null.
    val fontScale = context.resources.configuration.fontScale
    return Q1.d_2(
        context.resources.displayMetrics.density,
        fontScale,
        R1.b_2.a(fontScale) ?: Q1.l_2(fontScale)
    )
}

/**
 * [SettingsViewModel] 的 Compose 交互组件集合。
 */
@Composable
fun SettingsContent(
    settingsViewModel: SettingsViewModel,
    context: Context,
    disconnectSignal: ResultCode,
    themeUiState: ThemeHolder,
) {
    // Top and bottom padding of 24dp frame the three blocks: settings, connection actions and hint
    // text.
    Column(
        modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
    ) {
        // The connect lambda captures context and disconnectSignal, while the theme toggle is
        // passed as a method reference.
        Settings(
            { settingsViewModel.handleConnect(context, disconnectSignal) },
            settingsViewModel::handleThemeToggle,
            themeUiState
        )
        Spacer(Modifier.height(18.dp))
        // 2. 连接重连功能区域
        val connectButtonText = stringResource(
            if (disconnectSignal == ResultCode.CODE_REGISTER) R.string.component_reconnect_room else R.string.component_reconnect_room_2
        )
        // The button text and the boolean flag both come from whether disconnectSignal equals
        // CODE_REGISTER, so they always agree. Each lambda forwards to its view-model handler,
        // most with disconnectSignal attached.
        ConnectionSection(
            connectButtonText,
            disconnectSignal == ResultCode.CODE_REGISTER,
            { settingsViewModel.handleModifyNicknameClick(it) },
            { first, second -> settingsViewModel.handleClearChat(first, second) },
            { settingsViewModel.handleDisconnect(it, disconnectSignal) },
            { settingsViewModel.handleEditProfileClick(disconnectSignal) },
            { settingsViewModel.handleViewDisconnectedUsersClick(disconnectSignal) },
        )
        Spacer(Modifier.height(16.dp))
        // 3. 提示文本
        HintText()
    }
}

/**
 * 设置页面：返回处理、设置内容与退出按钮。
 */
@Composable
fun ScreenWithNavigation(
    screenName: String,
    disconnectSignal: ResultCode,
    viewModel: SettingsViewModel = koinViewModel(),
    navigateBack: (Boolean) -> Unit,
    closeAllStages: (Boolean) -> Unit,
    navigateTo: (String) -> Unit,
) {
    // uiState is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below started.
    val resultState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // The same scroll state goes to the dialog effects and to the scrolling column below.
    SetupDialogEffects(state = scrollState)

    // Runs once when the screen enters composition; the RoomUi event is always submitted before
    // Init.
    LaunchedEffect(Unit) {
        viewModel.submitEvent(SettingsUiEvent.RoomUi(disconnectSignal))
        viewModel.submitEvent(SettingsUiEvent.Init(context = context, currentScreen = screenName))
    }
    // onScreenDisposed runs when the screen leaves composition, pairing with the events sent
    // above.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenDisposed() }
    }
    // System back calls navigateBack(false), unlike the toolbar action, which first calls
    // handleLeave and then passes true.
    BackHandler { navigateBack(false) }
    // A debounced click on any empty area of the page clears focus.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099830), RectangleShape)
            .debouncedClickable { focusManager.clearFocus() }
    ) {
        // Both toolbar actions call handleLeave before navigating, so leave handling runs
        // whichever exit is used; the second one closes all stages instead of going back one.
        ToolbarHelper(
            {
                viewModel.handleLeave(disconnectSignal)
                navigateBack(true)
            },
            {
                viewModel.handleLeave(disconnectSignal)
                closeAllStages(true)
            },
            null
        )
        // weight(1f) gives the scrolling content all the height left after the toolbar and the
        // exit button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 30.dp, end = 30.dp)
                .verticalScroll(scrollState)
        ) {
            ToolbarTitleSection(screenName, 44)
            SettingsContent(
                settingsViewModel = viewModel,
                context = context,
                disconnectSignal = disconnectSignal,
                themeUiState = resultState,
            )
        }
        // 退出按钮
        ButtonHelper(
            modifier = Modifier
                .padding(start = 30.dp, end = 30.dp, bottom = 24.dp)
                .navigationBarsPadding()
                .imePadding(),
            text = stringResource(id = R.string.component_exit_app),
            enabled = viewModel.mutableUiState.value.isInputValid && viewModel.mutableUiState.value.isConfirmed,
            onClick = {
                viewModel.handleExitApp(disconnectSignal, context)
            }
        )
    }
    // These overlays are emitted after the main column and are not part of it.
    if (resultState.isLoading) {
        ProgressHelper()
    }
    if (resultState.apiStatus != null) {
        // When isConnected() is false or null the no-network string is shown; otherwise the API
        // status message is shown, or an empty string if it has none.
        val message = if (AppServices.networkMonitor.isConnected() != true) {
            stringResource(R.string.component_notify_no_net)
        } else {
            resultState.apiStatus?.message.orEmpty()
        }
        APIStatusIndicator(
            message = message,
            progress = 0,
            onClick = viewModel::refreshApiStatus
        )
    }
}

/**
 * 创建本地文件图片源。
 */
fun createImageSource(
    file: yl.C_2,
    fileSystem: yl.q_2,
    diskCacheKey: String? = null,
    closeable: X4.h_2? = null
): W4.q_2 {
    // The arguments pass through positionally, and null is always given as the final one.
    return W4.q_2(file, fileSystem, diskCacheKey, closeable, null)
}

/**
 * 我的位置
 */
@Composable
fun MyLocationCard(
    modifier: Modifier = Modifier
) {
    // The card has a fixed size of 127.5 x 44 dp and clips its content to 16dp rounded corners.
    Box(
        modifier = modifier
            .width(127.5.dp)
            .height(44.dp)
            .clip(RoundedCornerShape(16.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 位置图标
            Icon(
                painter = painterResource(id = R.drawable.ic_weizhi),
                contentDescription = "My Location",
                modifier = Modifier.size(24.dp),
                tint = Color.Yellow
            )

            Spacer(Modifier.width(6.dp))

            // 文本
            Text(
                text = stringResource(R.string.component_my_location),
                color = colorResource(2131100153),
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * 通用条目列表容器，负责渲染列表项与空状态。
 *
 * @param items 列表项模型。
 * @param emptyMessage 空列表提示文本，为空时使用默认文案。
 * @param onItemClick 点击列表项回调，参数为条目下标。
 */
@Composable
fun ItemList(
    items: List<CardItem>?,
    emptyMessage: String?,
    onItemClick: (Int) -> Unit,
) {
    // The whole list sits in one vertically scrolling column, so every item is composed at once
    // rather than lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Both a null and an empty list take the empty-state branch.
        if (!items.isNullOrEmpty()) {
            // Each row gets a light blue background when highlighted and white otherwise; the
            // index passed to onItemClick is the row's position in items.
            items.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .background(
                            if (item.highlighted) Color(0xFFF2F7FE) else Color.White,
                            RectangleShape
                        )
                        .padding(horizontal = 16.dp)
                ) {
                    ClickableAvatarCard(
                        item = item,
                        onClick = { onItemClick(index) }
                    )
                    // Dividers go only between rows: three items draw two dividers, and a single
                    // item draws none.
                    if (index < items.lastIndex) {
                        Divider(
                            thickness = 1.dp,
                            color = Color(0xFFEEEEEE)
                        )
                    }
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A null emptyMessage falls back to a fixed default text.
                Text(
                    text = emptyMessage ?: "\u8fd9\u513f\u7a7a\u7a7a\u7684",
                    color = Color.Gray,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * 半透明圆形底座，中间绘制图标。
 */
@Composable
fun DividerSection() {
    // Clipping before the background keeps the semi-transparent black fill inside the 36dp circle,
    // and the 1.5dp white border is drawn on the same circle.
    Box(
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(Color(0x4D000000), RectangleShape)
            .border(1.5.dp, Color.White, CircleShape)
    ) {
        // The white 13 x 18 dp shape is centred, then shifted 2dp to the right.
        ColoredDivider(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = 2.dp)
                .width(13.dp)
                .height(18.dp),
            color = Color.White
        )
    }
}

/**
 * Fills the whole area given by modifier with color; the size comes entirely from the caller.
 */
@Composable
fun ColoredDivider(
    modifier: Modifier,
    color: Color
) {
    androidx.compose.foundation.Canvas(modifier = modifier) {
        drawRect(color = color) // 用该颜色填充矩形区域
    }
}

/**
 * 占位列表项骨架：圆形头像与两行文字。
 */
@Composable
fun SkeletonPlaceholder() {
    // A 64dp circle and two bars, one at 70% width and one at full width, all under the same
    // shimmer placeholder, stand in for one list row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(Color.LightGray.copy(alpha = 0.3f), CircleShape)
                .placeholder(
                    visible = true,
                    color = Color.LightGray.copy(alpha = 0.3f),
                    highlight = PlaceholderHighlight.shimmer()
                )
        )

        Spacer(Modifier.width(16.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(20.dp)
                    .background(Color.LightGray.copy(alpha = 0.3f), RoundedCornerShape(4.dp))
                    .placeholder(
                        visible = true,
                        color = Color.LightGray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )
            Spacer(Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .background(Color.LightGray.copy(alpha = 0.3f), RoundedCornerShape(4.dp))
                    .placeholder(
                        visible = true,
                        color = Color.LightGray.copy(alpha = 0.3f),
                        highlight = PlaceholderHighlight.shimmer()
                    )
            )
        }
    }
}

/**
 * 列表加载骨架态。
 */
@Composable
fun SkeletonList() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        Indicators()

        // Ten skeleton rows follow the indicators at the top.
        repeat(10) {
            SkeletonPlaceholder()
        }
    }
}

/**
 * 提示文本。
 */
@Composable
fun HintText() {
    Text(
        text = stringResource(R.string.component_hint_message),
        modifier = Modifier.padding(horizontal = 12.dp),
        color = colorResource(2131099718),
        fontSize = 14.sp,
        lineHeight = 21.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * 将字节数组还原为内容 URI 触发器集合；读取失败时返回已读出的部分。
 */
fun byteArrayToSetOfTriggers(bytes: ByteArray): LinkedHashSet<E4.c_2> {
    // LinkedHashSet keeps the entries in the order they were read.
    val triggers = LinkedHashSet<E4.c_2>()
    // An empty array returns at once, before an ObjectInputStream is created, since that
    // constructor would fail reading a stream header from no bytes.
    if (bytes.isEmpty()) {
        return triggers
    }
    ByteArrayInputStream(bytes).use { inputStream ->
        try {
            // The format is an int count followed, for each entry, by the URI as a UTF string and
            // then the descendants flag; the read order must match the writer exactly.
            ObjectInputStream(inputStream).use { objectInputStream ->
                repeat(objectInputStream.readInt()) {
                    val uri = Uri.parse(objectInputStream.readUTF())
                    val triggeredForDescendants = objectInputStream.readBoolean()
                    triggers.add(E4.c_2(triggeredForDescendants, uri))
                }
            }
        } catch (e: IOException) {
            // An IOException at any point is printed and swallowed, so entries read before the
            // failure are still returned.
            e.printStackTrace()
        }
    }
    return triggers
}

/**
 * 根据圆角类型创建圆角处理：1 为切角，其余为圆角。
 */
fun createCornerTreatment(cornerFamily: Int): Hi.a_2 {
    // Only 1 selects e9.d_2; 0 and every other value select e9.i_2.
    return when (cornerFamily) {
        0 -> e9.i_2()
        1 -> e9.d_2()
        else -> e9.i_2()
    }
}

/**
 * 开启或关闭 Canvas 的 Z 排序；API 29 以下通过反射调用隐藏方法。
 */
fun enableZ(canvas: Canvas, enable: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    // From API 29 the public enableZ and disableZ are called directly, and the reflection fields
    // are never touched.
    if (sdkInt >= 29) {
        if (enable) {
            canvas.enableZ()
        } else {
            canvas.disableZ()
        }
    } else {
        if (!orderMethodsFetched) {
            run fetch@{
                try {
                    if (sdkInt == 28) {
                        // API 28 需经由 getDeclaredMethod 的反射间接获取隐藏方法
                        val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            arrayOf<Class<*>>()::class.java
                        )
                        // On API 28 getDeclaredMethod is itself invoked reflectively on Class, and
                        // the results are cast to Method?, so a null result stays null.
                        reorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier",
                            arrayOf<Class<*>>()
                        ) as Method?
                        inorderBarrierMethod = getDeclaredMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier",
                            arrayOf<Class<*>>()
                        ) as Method?
                    } else {
                        // Below API 28 the methods are read with a plain getDeclaredMethod.
                        reorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrierMethod = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    val reorderMethod = reorderBarrierMethod
                    val inorderMethod = inorderBarrierMethod
                    // 未取到时不标记完成，下次再尝试
                    if (reorderMethod == null || inorderMethod == null) {
                        return@fetch
                    }
                    // Both methods are made accessible once here, so the later invoke calls need
                    // no further setup.
                    reorderMethod.isAccessible = true
                    inorderMethod.isAccessible = true
                } catch (e: IllegalAccessException) {
                    // 忽略，按不支持处理
                } catch (e: InvocationTargetException) {
                    // 忽略，按不支持处理
                } catch (e: NoSuchMethodException) {
                    // 忽略，按不支持处理
                }
                // Reached after success or after a caught exception, so an exception also marks
                // resolution as done and later calls go straight to the invoke step; only a null
                // method leaves the flag false for a retry.
                orderMethodsFetched = true
            }
        }
        // enable inserts a reorder barrier and disable an inorder barrier; when a method is null
        // the safe call does nothing, and invoke failures are ignored.
        try {
            if (enable) {
                reorderBarrierMethod?.invoke(canvas)
            }
            if (!enable) {
                inorderBarrierMethod?.invoke(canvas)
            }
        } catch (e: IllegalAccessException) {
            // 忽略，按默认顺序绘制
        } catch (e: InvocationTargetException) {
            // 忽略，按默认顺序绘制
        }
    }
}

/**
 * 带标题与正文的弹窗状态。
 */
fun titledDialogState(): DialogState {
    // Arguments are positional: the first two slots each get a DialogText pairing a string with a
    // resource id, the third is null, and the last is a resource id.
    return DialogState(
        DialogText("", 2131820941),
        DialogText("", 2131820940),
        null,
        2131231001
    )
}

/**
 * 带正文与输入框的弹窗状态。
 */
fun inputDialogState(): DialogState {
    // Unlike titledDialogState, the first slot is null and the third carries text;
    // secondaryInputDialogState has the same shape with different text ids and the same last id.
    return DialogState(
        null,
        DialogText("", 2131821229),
        DialogText("", 2131821228),
        2131231004
    )
}

/**
 * 另一组带正文与输入框的弹窗状态。
 */
fun secondaryInputDialogState(): DialogState {
    return DialogState(
        null,
        DialogText("", 2131821231),
        DialogText("", 2131821230),
        2131231004
    )
}
