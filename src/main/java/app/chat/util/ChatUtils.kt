/*
 * Collects static helpers for a chat client and its screens in the companion of an abstract class.
 * The suspend wrappers enqueue a chat client call, resume the coroutine from the call's callback,
 * and cancel the call if the coroutine is cancelled. Beside them sit a header-parameter parser,
 * byte-buffer copying, color and theme-attribute lookups, and Compose screens for search, option
 * rows and permission requests. ZoomableImage ties an image resolver, a crossfading placeholder,
 * and either a painter or tiled sub-sampled decoding to one zoomable state that the caller passes
 * in. Most helpers keep no state of their own; createStorage builds its database once and then
 * reuses it.
 */
package app.chat.util

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.media.ImageReader
import android.os.Debug
import android.util.TypedValue
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.core.graphics.ColorUtils
import androidx.room.Room
import bytes.ByteChunk
import app.chat.callbacks.ChatResultCallback
import app.chat.callbacks.UploadCallback
import app.chat.callbacks.UploadProgressListener
import app.chat.callbacks.UserUpdateCallback
import chat.query.QueryChannelRequest2
import io.getstream.chat.android.models.UploadedFile
import calls.RetryService
import calls.RetryingCall
import calls.doOnResult
import calls.doOnStart
import calls.share
import camera.ImageReaderProxy
import channel.Messaging
import com.facebook.react.uimanager.A0
import com.reactnativecommunity.asyncstorage.next.StorageDb
import decoders.LocalDecoderFactory
import decoders.RegionDecoder
import events.ChannelChangedByUserEvent
import events.ChannelChangedEvent
import events.ChannelClearedEvent
import events.ChatEvent
import events.MessageAddedEvent
import events.MessageEditedEvent
import events.MessageRemovedEvent
import events.NotificationMessageEvent
import events.ReactionAddedEvent
import events.ReactionChangedEvent
import events.ReactionRemovedEvent
import headers.HeaderEntry
import headers.HeaderParam
import http.MultipartPart
import httpbody.RequestBody
import httpheaders.HeadersBuilder
import httptext.QuotedStrings
import imagesize.SizeProvider
import io.getstream.chat.android.client.api2.model.dto.UpstreamMemberDataDto
import io.getstream.chat.android.models.MemberData
import io.getstream.chat.android.models.Message
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mapping.enrichWithCid
import me.saket.telephoto.zoomable.internal.a_2
import me.saket.telephoto.zoomable.zoomable
import memorycopy.copyMemory
import migration.Migrations
import modifier.debouncedClickable
import params.AddMembersParams
import permissions.RequiredPermissions
import permissions.rememberPermissionsRequestState
import request.RequestData
import search.SearchViewModel
import storage.AsyncStorageAccess
import subsampling.SubSamplingImage
import subsamplingstate.ErrorReporters
import subsamplingstate.SubSamplingImageState
import support.Failures
import values.StringValue
import zoomable.DoubleClickListener
import zoomable.EmptyContentLocation
import zoomable.EmptyPainter
import zoomable.KeyboardShortcuts
import zoomable.PainterDelegate
import zoomable.RealZoomableState
import zoomable.SizedContentLocation
import zoomable.SubSamplingDelegate
import zoomable.UnspecifiedContentLocation
import zoomable.ZoomLimits
import zoomable.ZoomableImageState
import zoomableimage.ImageResolver
import zoomableimage.ZoomableImageModel
import zoomableparts.KeyEventForwarder
import zoomableparts.PlaceholderBounds
import zoomableparts.ScaledPainter
import zoomstate.rememberZoomState

abstract class ChatUtils : A0 {

    abstract fun items(): Collection<*>

    companion object {
        /** ComposeCallAdapter kind 13's permission dialog; its body is not in the tree: draws nothing. */
        @JvmStatic fun PermissionDialogContent(onConfirm: Function0<*>?, onDismiss: Function0<*>?, onSettings: Function0<*>?, onResult: Function1<*, *>?, composer: androidx.compose.runtime.Composer, changed: Int) {}

        // True only for a known size with both sides positive; for example Size(0f, 100f) and
        // Size.Unspecified both give false. ZoomableImage uses it to drop canvas sizes reported
        // before layout.
        @JvmStatic
        fun isSpecifiedAndNonEmpty(size: Size): Boolean {
            return size != Size.Unspecified && !size.isEmpty()
        }

        // Scales the overlay's own alpha by overlayAlpha, then composites the result over the
        // background. For example, opaque black with overlayAlpha 0.5 gets alpha round(255 × 0.5)
        // = 128 and lands over white as a mid gray. An overlayAlpha of 0 returns the background
        // unchanged.
        @JvmStatic
        fun layerColor(backgroundColor: Int, overlayAlpha: Float, overlayColor: Int): Int {
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
                backgroundColor
            )
        }

        @JvmStatic
        suspend fun deleteMessage(messaging: Messaging, messageId: String) {
            // Suspends until the enqueued call reports. The session calls it to mark the channel
            // read up to messageId; a refusal throws the client's error (ChatResultCallback).
            suspendCancellableCoroutine<Any?> { continuation ->
                val call = messaging.client.markMessageRead("messaging", messaging.channelId, messageId)
                call.enqueue(ChatResultCallback(continuation, 2))
                // Cancelling the waiting coroutine cancels the enqueued call too, so the call
                // can't report into a continuation that is already gone.
                continuation.invokeOnCancellation { call.cancel() }
            }
        }

        // Splits a header such as "text/html; charset=utf-8, a" into entries separated by commas,
        // each with its own semicolon parameters. Traced: the scan hits ';' at 9 and records it as
        // the value end, reads the name "charset" up to '=' at 18, then reads the unquoted value
        // "utf-8" up to ',' at 24. That gives entry "text/html" with [charset=utf-8]. The next
        // pass starts at 25 and yields entry "a" with no parameters.
        @JvmStatic
        fun parseHeaderParams(header: String): List<HeaderEntry> {
            // Both lists are created lazily, so a header without entries or parameters allocates
            // nothing and returns emptyList().
            val entries = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderEntry>() }
            var position = 0
            // Each pass of this loop reads one comma-separated entry and ends by moving position
            // past it. The loop stops once position passes the last character.
            while (position <= header.lastIndex) {
                val params = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParam>() }
                var valueEnd: Int? = null
                var index = position
                scan@ while (true) {
                    if (index <= header.lastIndex) {
                        val current = header[index]
                        if (current != ',') {
                            if (current == ';') {
                                // Only the first ';' marks where the entry's value ends; later
                                // semicolons only start further parameters.
                                if (valueEnd == null) {
                                    valueEnd = index
                                }
                                index++
                                var paramIndex = index
                                while (true) {
                                    // A name that runs to the end of the header without '='
                                    // becomes a parameter with an empty value.
                                    if (paramIndex > header.lastIndex) {
                                        addHeaderParam(params, header, index, paramIndex, "")
                                        break
                                    }
                                    val paramChar = header[paramIndex]
                                    if (paramChar == '=') {
                                        val valueStart = paramIndex + 1
                                        // Resolves the parameter value and the index where parsing continues
                                        val parsed: Pair<Int, String> = run parse@{
                                            // An '=' at the very end gives an empty value and
                                            // leaves parsing at the end of the header.
                                            if (header.length == valueStart) {
                                                return@parse Pair(valueStart, "")
                                            }
                                            // An unquoted value runs to the next ';' or ',' and is
                                            // trimmed. The returned index points at that
                                            // separator, so the scan sees it next.
                                            if (header[valueStart] != '"') {
                                                var end = valueStart
                                                while (end <= header.lastIndex) {
                                                    val valueChar = header[end]
                                                    if (valueChar == ';' || valueChar == ',') {
                                                        return@parse Pair(end, subtrim(valueStart, end, header))
                                                    }
                                                    end++
                                                }
                                                return@parse Pair(end, subtrim(valueStart, end, header))
                                            }
                                            // In a quoted value, a closing quote counts only when
                                            // spaces and then the end of the header or a ';'
                                            // follow it. Any other quote is kept as a literal
                                            // character. A backslash adds the character after it
                                            // and skips both.
                                            var quoted = paramIndex + 2
                                            val builder = StringBuilder()
                                            while (quoted <= header.lastIndex) {
                                                val quotedChar = header[quoted]
                                                if (quotedChar == '"') {
                                                    val afterQuote = quoted + 1
                                                    var after = afterQuote
                                                    while (after < header.length && header[after] == ' ') {
                                                        after++
                                                    }
                                                    if (after == header.length || header[after] == ';') {
                                                        return@parse Pair(afterQuote, builder.toString())
                                                    }
                                                }
                                                if (quotedChar == '\\' && quoted < header.lastIndex - 2) {
                                                    builder.append(header[quoted + 1])
                                                    quoted += 2
                                                    continue
                                                }
                                                builder.append(quotedChar)
                                                quoted++
                                            }
                                            // With no accepted closing quote, the value is
                                            // returned with its opening quote put back in front,
                                            // and parsing continues from the end.
                                            Pair(quoted, "\"" + builder.toString())
                                        }
                                        val nextIndex = parsed.first
                                        addHeaderParam(params, header, index, paramIndex, parsed.second)
                                        // Parsing resumes at the separator or space after the
                                        // value, so the outer scan can start the next parameter or
                                        // close the entry.
                                        index = nextIndex
                                        continue@scan
                                    }
                                    // A name ended by ';' or ',' without '=' is kept with an empty
                                    // value. The scan then restarts on that separator, and a ';'
                                    // there opens the next parameter.
                                    if (paramChar == ';' || paramChar == ',') {
                                        addHeaderParam(params, header, index, paramIndex, "")
                                        break
                                    }
                                    paramIndex++
                                }
                                index = paramIndex
                                continue@scan
                            }
                            index++
                            continue@scan
                        }
                        // A comma closes the entry. Its value is the trimmed text up to the first
                        // ';', or up to the comma when there were no parameters.
                        entries.value.add(
                            HeaderEntry(
                                subtrim(position, valueEnd ?: index, header),
                                if (params.isInitialized()) params.value else emptyList()
                            )
                        )
                        index++
                    } else {
                        // The end of the header closes the last entry the same way.
                        entries.value.add(
                            HeaderEntry(
                                subtrim(position, valueEnd ?: index, header),
                                if (params.isInitialized()) params.value else emptyList()
                            )
                        )
                    }
                    position = index
                    break
                }
            }
            return if (entries.isInitialized()) entries.value else emptyList()
        }

        // Trims the parameter name and drops it if it is blank. For example, the empty gap in
        // "a;;b" adds nothing, and a value without a name is lost.
        @JvmStatic
        fun addHeaderParam(params: Lazy<ArrayList<HeaderParam>>, header: String, start: Int, end: Int, value: String) {
            val name = subtrim(start, end, header)
            if (name.length == 0) {
                return
            }
            params.value.add(HeaderParam(name, value))
        }

        // Resolves the attribute through the context's theme with references followed. Returns
        // null when the theme defines no value for it.
        @JvmStatic
        fun resolveAttribute(context: Context, attr: Int): TypedValue? {
            val value = TypedValue()
            if (context.theme.resolveAttribute(attr, value, true)) {
                return value
            }
            return null
        }

        // Returns the resolved value's data field. If the theme lacks the attribute, it throws
        // IllegalArgumentException naming the component and the attribute's resource name; a null
        // componentName shows as "null".
        @JvmStatic
        fun resolveOrThrow(attr: Int, context: Context, componentName: String?): Int {
            val value = resolveAttribute(context, attr)
            if (value == null) {
                val message = String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.resources.getResourceName(attr)
                )
                throw IllegalArgumentException(message)
            }
            return value.data
        }

        // Rounds each side to the nearest int and packs the width into the high 32 bits and the
        // height into the low 32. For example, 10.4 × 20.6 packs 10 and 21.
        @JvmStatic
        fun roundToIntSize(size: Size): Long {
            return packInts(size.width.roundToInt(), size.height.roundToInt())
        }

        // Suspends until the send call reports. The resumed value is cast to Message, so the
        // callback must resume with one.
        @JvmStatic
        suspend fun sendMessage(messaging: Messaging, message: Message): Message =
            suspendCancellableCoroutine<Any> { continuation ->
                val call = messaging.client.sendMessage("messaging", messaging.channelId, message, false)
                call.enqueue(ChatResultCallback(continuation, 1))
                // The sent message is returned; a refusal throws the client's error.
                continuation.invokeOnCancellation { call.cancel() }
            } as Message

        // Returns a view of length bytes starting at offset that shares content with buffer. The
        // duplicate gets its own position and limit, so the caller's buffer keeps its position.
        // For example, offset 4 and length 8 give a slice whose index 0 is byte 4 and whose
        // capacity is 8. An offset past the buffer's limit, or an offset + length past its
        // capacity, throws.
        @JvmStatic
        fun sliceRange(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
            // The casts to Buffer call the base-class position and limit methods rather than
            // ByteBuffer's covariant overrides.
            val copy = buffer.duplicate()
            (copy as Buffer).position(offset)
            (copy as Buffer).limit(offset + length)
            return copy.slice()
        }

        // Takes the substring from start to end and then trims it. It throws when start > end or
        // either index is out of range.
        @JvmStatic
        fun subtrim(start: Int, end: Int, text: String): String {
            return text.substring(start, end).trim()
        }

        // Multiplies each axis by its own scale factor; divScale undoes this.
        @JvmStatic
        fun timesScale(offset: Offset, scale: ScaleFactor): Offset {
            return Offset(offset.x * scale.scaleX, offset.y * scale.scaleY)
        }

        // Converts whole-pixel sizes to floats, for example IntSize(3, 4) to Size(3f, 4f).
        @JvmStatic
        fun intSizeToSize(size: IntSize): Size {
            return Size(size.width.toFloat(), size.height.toFloat())
        }

        // Uploads the file as an image and suspends until the upload callback resumes with the
        // uploaded file's URL string. onProgress may be null. Cancelling the coroutine cancels the
        // upload.
        @JvmStatic
        suspend fun sendImageAttachment(messaging: Messaging, file: File, onProgress: ((Long, Long) -> Unit)?): String =
            suspendCancellableCoroutine<Any> { continuation ->
                val listener = UploadProgressListener(onProgress, 0)
                val client = messaging.client
                val channelId = messaging.channelId
                val call = client.api.sendImage("messaging", channelId, file, listener)
                call.enqueue(UserUpdateCallback(continuation, 1))
                continuation.invokeOnCancellation { call.cancel() }
            } as String

        // Same flow as sendImageAttachment, but it uses the file upload endpoint and resumes with
        // an UploadedFile instead of a string.
        @JvmStatic
        suspend fun sendFileAttachment(messaging: Messaging, file: File, onProgress: ((Long, Long) -> Unit)?): UploadedFile =
            suspendCancellableCoroutine<Any> { continuation ->
                val listener = UploadProgressListener(onProgress, 1)
                val client = messaging.client
                val channelId = messaging.channelId
                val call = client.api.sendFile("messaging", channelId, file, listener)
                call.enqueue(UploadCallback(continuation, 1))
                continuation.invokeOnCancellation { call.cancel() }
            } as UploadedFile

        // Applies the transform in unscaled space around the given origin
        @JvmStatic
        fun transformScaled(offset: Offset, scale: ScaleFactor, origin: Offset, transform: (Offset) -> Offset): Offset {
            // Example: offset (10,10), scale 2, origin (5,5), and a transform that adds (4,0).
            // Shifted gives (25,25), the transform gives (29,25), minus the origin gives (24,20),
            // and dividing by the scale returns (12,10).
            val shifted = timesScale(offset, scale) + origin
            return divScale(transform(shifted) - origin, scale)
        }

        // Copies at most maxSize readable bytes from source into destination and returns how many
        // were copied. It advances the source's read position and the destination's write position
        // by that count.
        @JvmStatic
        fun appendBuffer(destination: ByteChunk, source: ByteChunk, maxSize: Int): Int {
            val size = min(source.writePosition - source.readPosition, maxSize)
            val limit = destination.limit
            val writePosition = destination.writePosition
            val free = limit - writePosition
            // Space past the limit is checked only when the free room before the limit doesn't
            // exceed the copy. Example: capacity 64, limit 56, write position 50 leave 6 free. A
            // 10-byte copy passes, because 64 − 56 + 6 = 14 ≥ 10, and since 50 + 10 − 56 = 4 > 0,
            // reserveEndGap(0) runs before the copy.
            if (free <= size) {
                val capacity = destination.capacity
                if (capacity - limit + free < size) {
                    // Thrown before any byte moves, so neither chunk changes on failure.
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                if (writePosition + size - limit > 0) {
                    destination.reserveEndGap(0)
                }
            }
            val readPosition = source.readPosition
            copyMemory(source.memory, destination.memory, readPosition, size, writePosition)
            // discardExact runs after the copy, so the source bytes are read before they are
            // released.
            source.discardExact(size)
            destination.commitWritten(size)
            return size
        }

        // Draws a full-width row whose label is ellipsized to one line. The weight pushes the
        // check icon to the end, and the icon appears only when selected is true. Clicks go
        // through debouncedClickable.
        @JvmStatic
        @Composable
        fun SelectableOptionRow(modifier: Modifier = Modifier, text: String, onClick: () -> Unit, selected: Boolean) {
            Row(
                modifier = modifier.fillMaxWidth().debouncedClickable(onClick = onClick).padding(vertical = 13.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 53.dp).weight(1f),
                    color = androidx.compose.ui.graphics.Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                if (selected) {
                    Icon(
                        painter = painterResource(2131231017),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 12.dp, end = 2.dp).size(24.dp)
                            .graphicsLayer { rotationZ = 180f },
                    )
                }
            }
        }

        // Decorates a text field: a search icon, then the field over a hint, then a clear icon.
        // The hint shows only while query is empty, and the clear icon only while it isn't.
        // Tapping the clear icon calls onClear, which must empty the query itself.
        @JvmStatic
        @Composable
        fun SearchBar(query: String, textField: @Composable () -> Unit, onClear: () -> Unit) {
            Row(
                modifier = Modifier.fillMaxSize()
                    .background(colorResource(2131099723), RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(2131231019),
                    contentDescription = "Search",
                    modifier = Modifier.padding(start = 10.dp).size(12.dp),
                    tint = colorResource(2131099719),
                )
                Box(
                    modifier = Modifier.weight(1f).fillMaxSize()
                        .background(colorResource(2131099723), RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp)
                        .alignBy(FirstBaseline),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    if (query.length == 0) {
                        Text(
                            text = stringResource(2131821271),
                            color = colorResource(2131099719),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // The field is drawn after the hint, so it sits on top of it in the Box.
                    textField()
                }
                if (query.length > 0) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "Clear",
                        modifier = Modifier.size(22.dp).padding(top = 5.dp, end = 10.dp, bottom = 5.dp)
                            .clickable { onClear() },
                        tint = colorResource(2131099719),
                    )
                }
            }
        }

        // Masking the low half keeps a negative second value from sign-extending over the high
        // half. For example, packInts(3, -1) gives 0x00000003FFFFFFFF.
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        // The dismiss click, the close icon and every permission result all lead to onNext. The
        // dismiss request does nothing.
        @JvmStatic
        @Composable
        fun PermissionStep(onRetry: () -> Unit, onNext: () -> Unit, onConfirmClick: (Boolean) -> Unit) {
            PermissionRequest(
                { onNext() },
                {},
                { onNext() },
                { _ -> onNext() },
            )
        }

        // Asks for RequiredPermissions.list once, when this first enters composition, and passes
        // the granted or denied result to onPermissionRequestResult. It draws no UI of its own.
        @JvmStatic
        @Composable
        fun PermissionRequest(
            onDismissClick: () -> Unit,
            onDismissRequest: () -> Unit,
            onCloseIcon: () -> Unit,
            onPermissionRequestResult: (Boolean) -> Unit,
        ) {
            val scope = rememberCoroutineScope()
            val permissionsState = rememberPermissionsRequestState(
                RequiredPermissions.list,
                null,
                { _: Boolean -> scope.launch { } },
                { result: Boolean -> onPermissionRequestResult(result) },
            )
            // Keyed on Unit, so recompositions don't repeat the request; it runs again only if
            // this leaves and re-enters composition.
            LaunchedEffect(Unit) {
                permissionsState.launchRequest()
            }
        }

        // Keeps the query in local state and mirrors each change into the view model, so the field
        // and the view model see the same text. Focus changes are forwarded too.
        @JvmStatic
        @Composable
        fun SearchInput(viewModel: SearchViewModel) {
            var query by remember { mutableStateOf("") }
            Box(
                modifier = Modifier.padding(
                    start = dimensionResource(2131165350),
                    end = dimensionResource(2131165350),
                ),
            ) {
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(18.dp)).fillMaxWidth().height(36.dp)
                        .background(colorResource(2131099723)),
                    contentAlignment = Alignment.Center,
                ) {
                    // decorationBox wraps the inner field in SearchBar, so the hint and clear icon
                    // react to the local query.
                    BasicTextField(
                        value = query,
                        onValueChange = {
                            query = it
                            viewModel.onQueryChange(it)
                        },
                        modifier = Modifier.onFocusChanged { viewModel.onFocusChanged(it.isFocused) }
                            .fillMaxSize()
                            .background(androidx.compose.ui.graphics.Color.Transparent, RoundedCornerShape(24.dp)),
                        textStyle = TextStyle(
                            color = colorResource(2131099712),
                            fontSize = 14.sp,
                            lineHeight = 14.sp,
                        ),
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            SearchBar(query, innerTextField) {
                                // Clearing resets both the local text and the view model's query,
                                // so they stay in step.
                                query = ""
                                viewModel.onQueryChange("")
                            }
                        },
                    )
                }
            }
        }

        // Shows an image that can be zoomed. The resolved delegate decides between a painter and
        // tiled sub-sampled decoding, and an optional placeholder crossfades out as the image
        // appears. Alignment and scale are written into the shared zoom state on every
        // recomposition. The cast at the start throws if state holds another zoomable state type.
        @JvmStatic
        @Composable
        fun ZoomableImage(
            image: ZoomableImageModel,
            contentDescription: String?,
            modifier: Modifier,
            state: ZoomableImageState,
            alpha: Float,
            colorFilter: ColorFilter?,
            alignment: Alignment,
            contentScale: ContentScale,
            gesturesEnabled: Boolean,
            onClick: ((Offset) -> Unit)?,
            onLongClick: ((Offset) -> Unit)?,
            clipToBounds: Boolean,
            onDoubleClick: DoubleClickListener,
        ) {
            val realState = state.zoomableState as RealZoomableState
            realState.contentAlignment = alignment
            realState.contentScale = contentScale

            // Set from onSizeChanged below. The flow emits only specified, non-empty sizes, so the
            // size provider never sees a canvas size from before layout.
            var canvasSize by remember { mutableStateOf(Size.Unspecified) }
            // key(image) drops the remembered flow and resolver when the model changes, so a new
            // image never reuses the old resolver.
            val resolved = key(image) {
                val canvasSizes = remember {
                    snapshotFlow { canvasSize }.filter { isSpecifiedAndNonEmpty(it) }
                }
                val context = LocalContext.current
                val resolver = remember(image) {
                    ImageResolver(image.request, image.imageLoader, SizeProvider(image, canvasSizes))
                }
                resolver.resolved
            }

            val keyForwarder = remember { KeyEventForwarder() }
            val sizedModifier = modifier.onSizeChanged { canvasSize = it.toSize() }
            // With keyboard shortcuts on, the box can take focus only while keyForwarder reports
            // no focus. The merged semantics then present the box and its children as one node.
            var contentModifier = (
                if ((state.zoomableState as RealZoomableState).shortcuts.enabled) {
                    sizedModifier.onFocusChanged { keyForwarder.hasFocus = it.hasFocus }
                        .focusable(enabled = !keyForwarder.hasFocus)
                } else {
                    sizedModifier
                }
                ).semantics(mergeDescendants = true) { }
            // The description goes on the outer box only while no image is displayed; once the
            // image shows, it carries the description itself.
            if (!state.isImageDisplayed) {
                if (contentDescription != null) {
                    contentModifier = contentModifier.semantics(mergeDescendants = false) {
                        this.contentDescription = contentDescription
                    }
                }
            }

            Box(modifier = contentModifier, propagateMinConstraints = true) {
                val displayedDelegate = resolved.delegate
                // A painter counts as displayed once it exists. Sub-sampled content counts only
                // when the sub-sampling state published below reports it. Any other delegate, or
                // none, counts as not displayed.
                state.isImageDisplayed = if (displayedDelegate is PainterDelegate) {
                    displayedDelegate.painter != null
                } else if (displayedDelegate is SubSamplingDelegate) {
                    state.subSamplingState?.isImageDisplayed() ?: false
                } else {
                    false
                }

                // Inspection mode pins alpha at 1 so previews show the image. Otherwise alpha
                // animates toward 1 when the image is displayed and toward 0 when it isn't, over
                // the resolved crossfade duration.
                val crossfadeAlpha: State<Float> = if (LocalInspectionMode.current) {
                    remember { mutableFloatStateOf(1f) }
                } else {
                    animateFloatAsState(
                        targetValue = if (state.isImageDisplayed) 1f else 0f,
                        animationSpec = tween(resolved.crossfadeDuration.inWholeMilliseconds.toInt()),
                        label = "Crossfade animation",
                    )
                }

                val placeholder = resolved.placeholder
                // The placeholder stays up while one exists and the fade-in hasn't finished; for
                // example, alpha 0.6 keeps it and 1.0 removes it.
                state.isPlaceholderDisplayed = placeholder != null && crossfadeAlpha.value < 1f
                val isPlaceholderDismissed = rememberSaveable { mutableStateOf(false) }
                DisposableEffect(state) {
                    onDispose { }
                }
                if (state.isPlaceholderDisplayed && !isPlaceholderDismissed.value) {
                    val stablePlaceholder = rememberStablePainter(placeholder!!)
                    val contentSize = realState.contentTransformation().contentSize
                    val painterSize = stablePlaceholder.intrinsicSize
                    // Scales the placeholder so that its width matches the content's width
                    val scaledPlaceholder = remember(stablePlaceholder, painterSize, contentSize) {
                        // Example: a 100×50 placeholder on content 400 wide scales by 4 to
                        // 400×200. If the content or the placeholder has no known size, the
                        // placeholder keeps its intrinsic size.
                        val scaledSize = if (contentSize != Size.Unspecified && !contentSize.isEmpty() &&
                            stablePlaceholder.intrinsicSize != Size.Unspecified
                        ) {
                            stablePlaceholder.intrinsicSize *
                                (contentSize.width / stablePlaceholder.intrinsicSize.width)
                        } else {
                            stablePlaceholder.intrinsicSize
                        }
                        ScaledPainter(stablePlaceholder, scaledSize)
                    }
                    val placeholderBounds = PlaceholderBounds(scaledPlaceholder.scaledSize)
                    DisposableEffect(state, placeholderBounds) {
                        onDispose { }
                    }
                    // The placeholder gets its own zoom state, separate from the main one, but it
                    // receives the same click callbacks, so taps still reach the caller while it
                    // is shown.
                    Image(
                        scaledPlaceholder,
                        null,
                        Modifier.onSizeChanged { placeholderBounds.update(it) }.zoomable(
                            rememberZoomState(ZoomLimits(1f, false), KeyboardShortcuts.Default),
                            true,
                            onClick,
                            onLongClick,
                            clipToBounds,
                            onDoubleClick,
                        ),
                        alignment,
                        contentScale,
                        alpha,
                        colorFilter,
                    )
                }

                // Gestures on the real content are off while the placeholder is up, so only one
                // layer reacts at a time.
                val zoomModifier = a_2.a(keyForwarder).zoomable(
                    state.zoomableState,
                    gesturesEnabled && !state.isPlaceholderDisplayed,
                    onClick,
                    onLongClick,
                    clipToBounds,
                    onDoubleClick,
                )
                when (val delegate = resolved.delegate) {
                    // Before the resolver has a delegate, an empty Box holds the layout.
                    null -> Box(Modifier)
                    is PainterDelegate -> {
                        val painter = delegate.painter ?: EmptyPainter
                        val painterSize = painter.intrinsicSize
                        // The zoom state learns the painter's size so it can bound zooming. A
                        // painter without a known size, such as EmptyPainter, gets
                        // UnspecifiedContentLocation.
                        realState.contentLocation = if (painterSize != Size.Unspecified) {
                            SizedContentLocation(painterSize, ContentScale.Inside, Alignment.Center)
                        } else {
                            UnspecifiedContentLocation
                        }
                        Image(
                            rememberStablePainter(painter),
                            contentDescription,
                            zoomModifier,
                            Alignment.Center,
                            ContentScale.Inside,
                            crossfadeAlpha.value * alpha,
                            colorFilter,
                        )
                    }
                    is SubSamplingDelegate -> {
                        val source = delegate.source
                        val options = delegate.options
                        // The provider reads the live transformation on each call, and
                        // rememberUpdatedState keeps the latest provider without recreating the
                        // sub-sampling state.
                        val transformationProvider = remember(realState) { { realState.contentTransformation() } }
                        val updatedTransformation = rememberUpdatedState(transformationProvider)
                        val subSamplingState = remember(source) {
                            SubSamplingImageState(source, updatedTransformation.value)
                        }
                        val context = LocalContext.current
                        val errorReporter = rememberUpdatedState(ErrorReporters.Default)
                        // The decoder is held per source. It is created asynchronously and cleared
                        // when the source leaves composition. Inspection mode skips it, so the
                        // decoder stays null there.
                        val decoder = remember(source) { mutableStateOf<RegionDecoder?>(null) }
                        if (!LocalInspectionMode.current) {
                            val decoderFactory = LocalDecoderFactory.current
                            LaunchedEffect(source) {
                                decoder.value = decoderFactory.create(context, source, options, errorReporter.value)
                            }
                            DisposableEffect(source) {
                                onDispose { decoder.value = null }
                            }
                        }
                        // Assigned on every recomposition, so the state sees null until the
                        // decoder exists and the new decoder right after.
                        subSamplingState.imageRegionDecoder = decoder.value
                        subSamplingState.LoadTiles()
                        DisposableEffect(source) {
                            onDispose { }
                        }
                        DisposableEffect(realState) {
                            onDispose { }
                        }
                        // With no decoder yet the content location is empty. Once the decoder
                        // reports a size, the content sits at full size in the top-left corner,
                        // unscaled, and the zoom state handles the scaling.
                        val decodedSize = subSamplingState.imageRegionDecoder?.let { intSizeToSize(it.imageSize) }
                        realState.contentLocation = if (decodedSize == null) {
                            EmptyContentLocation
                        } else if (decodedSize != Size.Unspecified) {
                            SizedContentLocation(decodedSize, ContentScale.None, AbsoluteAlignment.TopLeft)
                        } else {
                            UnspecifiedContentLocation
                        }
                        // Publishes the sub-sampling state for the isImageDisplayed check above,
                        // and removes it when this leaves composition or the state changes.
                        DisposableEffect(state, subSamplingState) {
                            state.subSamplingState = subSamplingState
                            onDispose { state.subSamplingState = null }
                        }
                        SubSamplingImage(
                            subSamplingState,
                            contentDescription,
                            zoomModifier,
                            crossfadeAlpha.value * alpha,
                            colorFilter,
                        )
                    }
                    else -> Unit
                }
            }
        }

        // Painters that observe remember/forget events are remembered, so Compose delivers those
        // events to them while they stay in composition. Other painters are returned as they are.
        @JvmStatic
        @Composable
        fun rememberStablePainter(painter: Painter): Painter {
            if (painter is RememberObserver) {
                return remember(painter) { painter }
            }
            return painter
        }

        // Keeps only the alpha channel of the bitmap
        @JvmStatic
        fun toAlphaMask(bitmap: Bitmap): Bitmap {
            val matrix = ColorMatrix()
            matrix.set(
                floatArrayOf(
                    0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f
                )
            )
            return applyColorMatrix(matrix, bitmap)
        }

        // Wraps the text in a StringValue.
        @JvmStatic
        fun asStringValue(text: String): StringValue {
            return StringValue(text)
        }

        // Fills all of destination's remaining space with source bytes starting at absolute index
        // offset; source's position is never moved. For example, 16 bytes remaining and offset 4
        // copy source bytes 4 to 19. Source must hold offset + remaining bytes or the copy throws.
        @JvmStatic
        fun copyTo(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
            val remaining = destination.remaining()
            if (source.hasArray() && !source.isReadOnly && destination.hasArray() && !destination.isReadOnly) {
                val position = destination.position()
                // System.arraycopy bypasses the buffer, so destination's position is advanced by
                // hand afterwards.
                System.arraycopy(
                    source.array(), source.arrayOffset() + offset, destination.array(),
                    destination.arrayOffset() + position, remaining
                )
                (destination as Buffer).position(position + remaining)
                return
            }
            val view = source.duplicate()
            (view as Buffer).limit(remaining + offset)
            (view as Buffer).position(offset)
            destination.put(view)
        }

        // Adds the given user ids to the channel and suspends until the shared call reports,
        // resuming with a Boolean. The call retries under the client's retry policy. Plugins are
        // told when it starts and when it returns a result, and each plugin's precondition runs
        // before it is sent.
        @JvmStatic
        suspend fun addMembers(messaging: Messaging, memberIds: List<String>, extraData: Map<String, Any>): Boolean =
            suspendCancellableCoroutine<Any> { continuation ->
                val client = messaging.client
                val channelId = messaging.channelId
                val members = memberIds.map { MemberData(it) }
                val params = AddMembersParams(members, extraData)
                val user = client.currentUser()
                val memberDtos = members.map { UpstreamMemberDataDto(it.userId, it.extraData) }
                val request = RequestData()
                // The "members" key goes on the right of the map plus, so it overrides any
                // "members" entry in extraData.
                request.fields.putAll(params.extraData + mapOf("members" to memberDtos))
                val apiCall = client.api.addMembers("messaging", channelId, request)
                val scope = client.scope
                val retryPolicy = client.retryPolicy
                val observedCall = RetryingCall(apiCall, scope, RetryService(retryPolicy))
                    .doOnStart(scope) {
                        client.plugins.forEach { it.onAddMembersRequest(channelId, params.memberIds, user) }
                    }
                    .doOnResult(scope) { result ->
                        client.plugins.forEach { it.onAddMembersResult(result, channelId, params.memberIds) }
                    }
                // No plugin contributes an error handler, so this list stays empty
                val errorHandlers = ArrayList<Any>().toList()
                val handlers = errorHandlers.iterator()
                if (handlers.hasNext()) {
                    throw Failures.fromIterator(handlers)
                }
                // The call is shared under a key derived from the channel id and the request's
                // hash.
                val call = client.withPrecondition(observedCall, client.plugins) { plugin ->
                    plugin.onAddMembersPrecondition(user, channelId, params.memberIds)
                }.share(scope) { listOf(channelId, request).hashCode() }
                call.enqueue(ChatResultCallback(continuation, 2))
                continuation.invokeOnCancellation { call.cancel() }
            } as Boolean

        // Builds a multipart part whose only header is a form-data Content-Disposition named
        // "file", with a filename added when one is given. It throws IllegalArgumentException if
        // the built headers carry Content-Type or Content-Length.
        @JvmStatic
        fun createFilePart(filename: String?, body: RequestBody): MultipartPart {
            val disposition = buildString {
                append("form-data; name=")
                QuotedStrings.appendQuoted(this, "file")
                if (filename != null) {
                    append("; filename=")
                    QuotedStrings.appendQuoted(this, filename)
                }
            }
            val builder = HeadersBuilder(1)
            builder.addUnsafe("Content-Disposition", disposition)
            val headers = builder.build()
            if (headers.get("Content-Type") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Type")
            }
            if (headers.get("Content-Length") != null) {
                throw IllegalArgumentException("Unexpected header: Content-Length")
            }
            return MultipartPart(headers, body)
        }

        // Creates an ImageReader and wraps it; maxImages bounds how many images can be acquired
        // from it at once.
        @JvmStatic
        fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy {
            val reader = ImageReader.newInstance(width, height, format, maxImages)
            return ImageReaderProxy(reader)
        }

        // Divides each axis by its own scale factor, undoing timesScale; a zero factor yields
        // infinite or NaN coordinates.
        @JvmStatic
        fun divScale(offset: Offset, scale: ScaleFactor): Offset {
            return Offset(offset.x / scale.scaleX, offset.y / scale.scaleY)
        }

        // For each listed event type, returns a copy whose message has the event's cid filled in.
        // For the channel events, where the message is nullable, a null message stays null. Any
        // other event comes back as the same instance.
        @JvmStatic
        fun withEnrichedMessage(event: ChatEvent): ChatEvent {
            return when (event) {
                is MessageAddedEvent -> event.copy(message = event.message.enrichWithCid(event.cid))
                is MessageRemovedEvent -> event.copy(message = event.message.enrichWithCid(event.cid))
                is MessageEditedEvent -> event.copy(message = event.message.enrichWithCid(event.cid))
                is ReactionAddedEvent -> event.copy(message = event.message.enrichWithCid(event.cid))
                is ReactionRemovedEvent -> event.copy(message = event.message.enrichWithCid(event.cid))
                is ReactionChangedEvent -> event.copy(message = event.message.enrichWithCid(event.cid))
                is ChannelChangedEvent -> event.copy(message = event.message?.enrichWithCid(event.cid))
                is ChannelChangedByUserEvent -> event.copy(message = event.message?.enrichWithCid(event.cid))
                is ChannelClearedEvent -> event.copy(message = event.message?.enrichWithCid(event.cid))
                is NotificationMessageEvent -> event.copy(message = event.message.enrichWithCid(event.cid))
                else -> event
            }
        }

        // Plain integer equality.
        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        // Draws the bitmap at the origin through the color matrix filter into a new bitmap of the
        // same size and config, leaving the input untouched. A bitmap whose config is null throws
        // at the !!.
        @JvmStatic
        fun applyColorMatrix(matrix: ColorMatrix, bitmap: Bitmap): Bitmap {
            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
            val canvas = Canvas(result)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
            return result
        }

        // Uses the view's canonical class name in the error message; anonymous classes have none
        // and show as "null".
        @JvmStatic
        fun resolveOrThrowForView(attr: Int, view: View): Int {
            return resolveOrThrow(attr, view.context, view.javaClass.canonicalName)
        }

        // Falls back to defaultValue when the theme defines no value for the attribute.
        @JvmStatic
        fun resolveOrDefault(context: Context, attr: Int, defaultValue: Int): Int {
            val value = resolveAttribute(context, attr)
            if (value != null) {
                return value.data
            }
            return defaultValue
        }

        // Suspends until the update call reports. It resumes with the call's message list, or
        // throws its failure through getOrThrow.
        @JvmStatic
        internal suspend fun updateChannel(messaging: Messaging, request: QueryChannelRequest2): List<Message> =
            suspendCancellableCoroutine { continuation ->
                val client = messaging.client
                val call = client.updateChannel("messaging", messaging.channelId, request, false)
                call.enqueue { result -> continuation.resumeWith(runCatching { result.getOrThrow() }) }
                continuation.invokeOnCancellation { call.cancel() }
            }

        // Builds the Room database once and reuses it. StorageDb.n is checked before and again
        // inside a lock on StorageDb.m, so concurrent first calls build it only once. Each call
        // returns a new AsyncStorageAccess wired to that database.
        @JvmStatic
        fun createStorage(ctx: Context): AsyncStorageAccess {
            val database = StorageDb.n ?: synchronized(StorageDb.m) {
                StorageDb.n ?: run {
                val databasePath = ctx.getDatabasePath("RKStorage")
                val builder = Room.databaseBuilder(ctx, StorageDb::class.java, "AsyncStorage")
                // If a "RKStorage" database file exists, the new database is created from it and
                // the LEGACY migration is applied; otherwise it starts empty.
                if (databasePath.exists()) {
                    builder.createFromFile(databasePath)
                    builder.addMigrations(Migrations.LEGACY)
                }
                val created = builder.build()
                StorageDb.n = created
                created
                }
            }
            val access = AsyncStorageAccess()
            access.storage = database.r()
            return access
        }

        // Returns the larger of the two factors; for example, scale (2, 3) gives 3.
        @JvmStatic
        fun maxScale(scale: ScaleFactor): Float {
            return max(scale.scaleX, scale.scaleY)
        }

        // captureMemorySnapshot moved to app/memory/MemoryStats.kt (readMemoryStats, read by the debug stats overlay).

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color value of 0 returns false without computing luminance. Otherwise the color
            // counts as light only when its luminance exceeds 0.5; for example, opaque white has
            // luminance 1.0 and gives true.
            if (color != 0) {
                if (ColorUtils.calculateLuminance(color) > 0.5) {
                    return true
                }
            }
            return false
        }
    }
}
