/*
 * Collects static helpers for an Android chat app: Compose UI builders for the chat page, a
 * city-switch confirmation dialog, a time label and a swipe-to-reveal row; conversion of chat SDK
 * messages into WBMessage; UTF-8 packet writing, packet reading and channel copying; sRGB color
 * math; camera2 quirk selection; and small platform checks. Every composable here follows the same
 * order: open a restart group, merge the caller's changed flags with composer checks into dirty
 * bits, then either skip or emit nodes and remembered values, then close the group and store a
 * restart object in the returned scope. showCityField feeds showConfirmDialogSimple, which
 * reorders its callbacks and their flag slots before calling showConfirmDialog. The instance side
 * is an abstract decoder whose decode checks the input buffer before decodeBuffer sees it. The
 * only shared mutable state is the instant-app cache, which isInstantApp2 reads and writes under
 * the companion lock.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util6

import app.dialog2.DialogButton
import app.dialog2.DialogCloseIcon
import anchors.AnchorsConfig
import android.content.Context
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.display.DisplayManager
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.camera.core.impl.Quirk
import androidx.compose.foundation.layout.FillElement
import animation.DecayAnimationSpecImpl
import animation.TweenSpec
import app.chat.ui.ComposeUtils as AppUtil
import bufferread.BufferReads
import bytes.BytePacketBuilder
import bytes.ByteReadPacket
import cameracompat.CameraCharacteristicsCompat
import charsetencoding.CharsetEncoding
import chatbanner.ChatBanner
import chatheader.ChatHeader
import chatinput.InputBar
import chatpage.ChatPageRestart
import chatpage.ScrollAction
import app.chat.ChatPageViewModel
import choice.MessageNotifier
import choice.OptionStyle
import choice.request
import cityswitch.CityDialogAction
import app.action.CitySwitchViewModel
import app.action.CityViewModelLoader
import cityswitch.ConfirmDialogRestart
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.city.repo.CityApiBean
import com.dortefen.service.api.im.WBMessage
import com.dortefen.service.api.im.payload.WBIMBasePayload
import com.dortefen.service.api.im.payload.WBIMImagePayload
import com.dortefen.service.api.im.payload.WBIMTextPayload
import com.dortefen.service.api.im.payload.WBIMVideoPayload
import composelambda.ComposableCache
import composelambda.ComposableLambda
import composelayout.Arrangements
import composelayout.BoxPolicies
import composelayout.ColumnPolicies
import composelayout.InsetsHolderAccess
import composelayout.UnionInsets
import composenode.NodeSetters
import composeoutline.ComposerOutlines
import composeruntime.ComposeMarker
import composeruntime.ComposeRuntimeUtils
import composeruntime.ComposerCompanion
import composeruntime.ComposerImpl
import composeruntime.d
import composeruntime.end
import composeruntime.Effects
import composeruntime.MutableFloatState
import composeruntime.MutableState
import composeruntime.ScopeCanceller
import composeui.Alignments
import composeui.ComposedModifiers
import composeui.Modifier
import composeui.ModifierCompanion
import decay.FloatExponentialDecaySpec
import dialogactions.DismissingAction
import dismiss.DismissPanel
import draggable.AnchoredDraggableState
import draggable.MapDraggableAnchors
import focus.FocusManager
import fonts.FontWeights
import gestures.TapHandler
import graphics.ColorFactory
import graphics.ColorUtils
import imagedecoders.DefaultImageComponent
import imagedecoders.ExtraImageComponent
import imagedecoders.RegistryImageComponent
import imageloading.ImageLoaderBuilder
import imlog.ImLogger
import immodel.MessageStatus
import immodel.MessageType
import imstate.MessageReadState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.ktor.utils.io.n_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.r_2
import ioutil.ChunkBuffer
import ioutil.ChunkBuffers
import ioutil.*
import java.io.EOFException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.coroutines.EmptyCoroutineContext
import recordcomponents.Java16RecordComponentsLoader
import labels.TimeLabelRestart
import lazy.ListStates as LazyDefaults
import map.location.StringSupplier
import lifecycle.ComposeUtils
import logger.Logger2
import loglevel.LogLevel
import app.ui.compose.ScaffoldLayout
import material.TextComponents
import mediautil.Assertions
import messagelist.MessageList
import metadatainput.MetadataInputBuffer
import metadatainput.k0
import metadatamodel.Metadata
import overlay.OverlayHost
import overlaystate.OverlayState
import panel.PanelController
import paneldefaults.PanelDefaults
import payloadparser.PayloadParser
import payloadparser.kind
import payloadregistry.PayloadParsers
import placeholder.PlaceholderHighlight
import placeholder.PlaceholderModifier
import placeholderfade.FadeTransitions
import platform.CompositionLocals
import platform.InspectableValues
import platformcheck.PlatformVersion
import quirks.QuirkSettings
import quirks.QuirkSettingsHolder
import quirks.Quirks
import resources.StringResources
import restarts.CityFieldRestart
import scaffoldcontent.ChatScaffoldContent
import session.AppContextHolder
import sizes.ChannelPair
import sizes.ChannelSize
import sizing.SizeModifiers
import statetoggle.HideDialog
import swipe.ActionOffset
import swipe.ContentOffset
import swipe.ContentSizeTracker
import swipe.SwipeAnchor
import swipe.SwipeController
import swipe.SwipeRowRestart
import swipe.SwipeSettledEffect
import swipe.SwipeSyncEffect
import threshold.PositionalThreshold
import uiutil.ModifierExtras
import uiutil.SystemBars
import ui.unit.Density
import ui.unit.I
import ui.unit.P
import usermanager.UserManagerCompat
import velocity.VelocityThreshold

/**
 * Subclasses supply decodeBuffer and callers go through decode, which checks the buffer first;
 * everything else lives in the companion and touches no instance state.
 */
abstract class CommonHelpers {
    /**
     * Reached here only through decode, so an implementation receives a buffer at position 0 that
     * is backed by an array with array offset 0, which means the buffer's position and its array
     * index are the same number.
     */
    abstract fun decodeBuffer(data: MetadataInputBuffer, buffer: ByteBuffer): Metadata

    /**
     * Validates, then delegates: the buffer is read from data.k0, and the same data object is
     * passed on to decodeBuffer together with that buffer.
     */
    fun decode(data: MetadataInputBuffer): Metadata {
        val buffer = data.k0
        // Rejects a buffer that has been read from, has no backing array or starts at a nonzero
        // array offset; how a failed check surfaces is decided by Assertions.checkArgument.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeBuffer(data, buffer)
    }

    companion object {
        /** [toWBMessage] under the name the chat session's files call. */
        @JvmStatic
        fun toWbMessage(message: Message?): WBMessage? = toWBMessage(message)

        /**
         * The application context whose instant-app status is held in cachedInstantApp;
         * isInstantApp2 reuses that status only while it is asked about this same context object,
         * and it writes both fields while holding the companion lock.
         */
        @JvmField
        var cachedAppContext: Context? = null

        /**
         * Last answer from isInstantApp2, or null before the first check; it is set back to null
         * at the start of every recomputation.
         */
        @JvmField
        var cachedInstantApp: Boolean? = null

        /**
         * Holds a Java16RecordComponentsLoader.Cache once a caller stores one, and is null until
         * then.
         */
        @JvmField
        var recordComponentsCache: Java16RecordComponentsLoader.Cache? = null

        /**
         * Forwards to notifier.request with the RADIO style and returns whatever that suspending
         * call returns; title, selected, extra, initialIndex and onResult pass through unchanged,
         * and the sixth argument is always null. Example: a mask of 4 sends null options even when
         * a list is passed, while a mask of 0 sends the list as given.
         */
        @JvmStatic
        suspend fun sendRadioRequest(
            notifier: MessageNotifier,
            title: String,
            options: List<*>?,
            selected: List<*>,
            extra: String,
            initialIndex: Int?,
            onResult: Function1<*, *>,
            mask: Int,
        ): Any? {
            // bit 4 of the mask means the options were left at their default
            return notifier.request(OptionStyle.RADIO, title, if (mask and 4 != 0) null else options, selected, extra, null, initialIndex, onResult)
        }

        /**
         * Wraps a StringSupplier built from initializer and mode 3 in Kotlin's lazy. The supplier
         * runs on the first read of value, under lazy's default synchronized mode, and later reads
         * return the stored result.
         */
        @JvmStatic
        fun createLazy(receiver: Any, initializer: String): Lazy<Any?> {
            return lazy(StringSupplier(initializer, 3))
        }

        /**
         * Turns a packed ARGB int into an rgba() string. The three color channels stay 0-255
         * integers, while alpha is scaled to 0.0-1.0 and printed with three decimals. Locale.US
         * keeps the decimal separator a dot whatever the device locale is. Example: 0x80FF0000
         * gives rgba(255,0,0,0.502), because 128 / 255 is about 0.50196.
         */
        @JvmStatic
        fun colorToRgba(color: Int): String {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            val a = Color.alpha(color) / 255.0
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *arrayOf<Any?>(
                r,
                g,
                b,
                a,
            ))
        }

        /**
         * Converts a chat SDK Message into the app's WBMessage. The message type comes from the
         * first attachment, the payload shape comes from the parser registered for that type, and
         * the ownership flag comes from comparing the author with the current user. Each result is
         * logged before it is returned.
         */
        @JvmStatic
        fun toWBMessage(message: Message?): WBMessage? {
            // A null message maps to null, with no lookup and no log entry.
            if (message == null) {
                return null
            }
            val type: MessageType
            // Only the first attachment decides the type. No attachments means plain text, and an
            // unrecognized attachment type also falls back to MSG_TEXT. Example: attachments of
            // type image and then video yield MSG_IMAGE.
            if (message.attachments.isEmpty()) {
                type = MessageType.MSG_TEXT
            } else {
                type = when (message.attachments[0].type) {
                    "video" -> MessageType.MSG_VIDEO
                    "image" -> MessageType.MSG_IMAGE
                    "tip" -> MessageType.MSG_TIP
                    else -> MessageType.MSG_TEXT
                }
            }
            // The kind of the parser registered for the type decides which payload is built, not
            // the type itself. A type with no registered parser gets a null payload.
            val parser = PayloadParsers.registry.parsers[type] as PayloadParser?
            val payload: WBIMBasePayload?
            if (parser != null) {
                when (parser.kind) {
                    // Kind 0 builds an image payload from the first attachment. A missing width or
                    // height becomes 0, and a missing image URL or localPath becomes an empty
                    // string. When there are no attachments at all, the payload is null.
                    0 -> {
                        val attachment = message.attachments.firstOrNull()
                        payload = if (attachment != null) {
                            WBIMImagePayload(
                                attachment.originalWidth ?: 0,
                                attachment.originalHeight ?: 0,
                                attachment.imageUrl ?: "",
                                attachment.extraData["localPath"]?.toString() ?: "",
                            )
                        } else {
                            null
                        }
                    }
                    // Kind 1 always gets an empty text payload, whatever the attachments hold.
                    1 -> payload = WBIMTextPayload()
                    else -> {
                        // Any other kind builds a video payload. Width and height are read from
                        // extraData only when they are stored as Double, and are truncated to Int,
                        // so 1080.0 becomes 1080, while a value stored as an Int or a String gives
                        // 0.
                        val attachment = message.attachments.firstOrNull()
                        payload = if (attachment != null) {
                            val extraData = attachment.extraData
                            WBIMVideoPayload(
                                (extraData["videoWidth"] as? Double)?.toInt() ?: 0,
                                (extraData["videoHeight"] as? Double)?.toInt() ?: 0,
                                attachment.assetUrl ?: "",
                                attachment.thumbUrl ?: "",
                                extraData["localPath"]?.toString() ?: "",
                            )
                        } else {
                            null
                        }
                    }
                }
            } else {
                payload = null
            }
            val userId = message.user.id
            // The current user comes from the AppContextHolder singleton at conversion time, so
            // the same message can convert differently before and after a login.
            val user: User? = AppContextHolder.getInstance().getCurrentUser()
            // isMine is true only when the author's id equals the current user's id. With no
            // current user the comparison is against null, so it is false for any non-null author
            // id.
            val isMine = userId == user?.id
            // tempId comes from the message's extraData and becomes an empty string when absent.
            val tempId = message.extraData["tempId"]?.toString() ?: ""
            val updatedAt = message.updatedAt
            // The status is always SUCCESS and the seventh field is always empty. The timestamp is
            // updatedAt's time value, or -1 when updatedAt is null. The read flag is delegated to
            // MessageReadState.isRead, and the message's extraData map is passed along as the last
            // field.
            val result = WBMessage(
                message.id,
                tempId,
                message.text,
                MessageStatus.SUCCESS,
                message.user.id,
                message.user.image,
                "",
                type,
                payload,
                updatedAt?.time ?: -1L,
                isMine,
                MessageReadState.isRead(message),
                message.extraData,
            )
            // The whole WBMessage is turned into a string and logged at INFO under the
            // MessageTransformer tag on every conversion, so the log holds whatever that toString
            // prints.
            val text = result.toString()
            ImLogger.log("MessageTransformer", text, LogLevel.INFO, "IntlIM", null)
            return result
        }

        /**
         * Encodes text from fromIndex up to toIndex into the packet builder. Only the exact
         * Charsets.UTF_8 instance, compared by identity, takes the chunked fast path, which leaves
         * its loop only by return or by exception. Every other charset, including a different
         * object for UTF-8, goes through a CharsetEncoder.
         */
        @JvmStatic
        fun writeText(builder: BytePacketBuilder, text: CharSequence, fromIndex: Int, toIndex: Int, charset: Charset) {
            var index = fromIndex
            if (charset === Charsets.UTF_8) {
                // The first head must have at least 1 writable byte; each later head is requested
                // with the size chosen below.
                var buffer = ChunkBuffers.prepareWriteHead(builder, 1, null)
                try {
                    while (true) {
                        // the upper 16 bits hold the characters read, the lower 16 the bytes written
                        val result = ChunkBuffers.encodeUtf8(buffer.a, text, index, toIndex, buffer.c, buffer.e)
                        // Example of unpacking: a result of 0x00050006 means 5 characters consumed
                        // and 6 bytes written, as for a five-letter word with one two-byte
                        // character. index moves forward by 5 and buffer.a is given 6.
                        val consumed = (result ushr 16).toShort().toInt() and 0xffff
                        index += consumed
                        buffer.a(result.toShort().toInt() and 0xffff)
                        // Next head size: if the call made no progress while text remains, a head
                        // with at least 8 bytes is requested before retrying. If it made progress
                        // and text remains, 1 byte is enough. When all text is written, the size
                        // is 0 and the method returns.
                        val nextSize = if (consumed == 0 && index < toIndex) {
                            8
                        } else if (index < toIndex) {
                            1
                        } else {
                            0
                        }
                        if (nextSize <= 0) {
                            return
                        }
                        buffer = ChunkBuffers.prepareWriteHead(builder, nextSize, buffer)
                    }
                } finally {
                    // Runs after the normal return and after an exception thrown during encoding,
                    // so builder.a() follows every pass through the fast path.
                    builder.a()
                }
            }
            // Reached only for charsets other than the Charsets.UTF_8 instance, because the fast
            // path above leaves only by return or by exception.
            val encoder = charset.newEncoder()
            CharsetEncoding.encodeToImpl(encoder, builder, text, index, toIndex)
        }

        @JvmStatic
        fun writeText(builder: BytePacketBuilder, text: CharSequence) {
            writeText(builder, text, 0, text.length, Charsets.UTF_8)
        }

        /**
         * Draws time as 12 sp regular-weight text in a fixed color, inside a Box aligned to the
         * top start. changed carries 3-bit flag slots: slot 0 (bits 1-3) belongs to time and slot
         * 1 (bits 4-6) to modifier. A slot the caller leaves at 0 is filled by asking the
         * composer, giving 4 or 32 when the value changed and 2 or 16 when it did not.
         */
        @JvmStatic
        fun showTimeLabel(changed: Int, composer: ComposerImpl, modifier: Modifier, time: String) {
            composer.startRestartGroup(-376285027)
            var dirty = if (changed and 6 == 0) (if (composer.changed(time)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // Skipping needs bit 0 clear and both slots reading unchanged. Example: with changed =
            // 0 and neither argument changed, dirty becomes 2 and then 18, and 18 and 0x13 is 18,
            // so the body is skipped when the composer allows it. A changed argument sets 4 or 32
            // instead, and the body runs.
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The next steps emit one layout node. The measure policy, composition locals, key
                // hash and materialized modifier are computed first. The node is then created when
                // inserting or reused otherwise, and each value is written to it through the
                // NodeSetters setters.
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, modifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeUtils.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntimeUtils.updateNode(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is handed to v1_2.x only when the node is new or the remembered key
                // differs from the current compound key, so an unchanged key costs no write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    v1_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntimeUtils.updateNode(composer, materialized, NodeSetters.setModifier)
                // The Text call gets time's flag slot (dirty and 0xe) merged with fixed flags;
                // every other style argument is left as null or zero.
                TextComponents.text(time, null, ColorFactory.color(4284900966L), Logger2.sp(12), null, FontWeights.regular, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty and 0xe or 0x30d80, 0, 131026)
                // Closes the node opened by startReusableNode, with the Text as its only child.
                composer.end(true)
            }
            // When endRestartGroup returns a scope, a TimeLabelRestart holding the same arguments
            // and the original changed flags is stored in scope.d; a null scope gets nothing.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = TimeLabelRestart(time, modifier, changed, 5)
            }
        }

        /**
         * Builds the chat screen body: a Box that fills the space and holds a Column with the
         * header, the banner, the message list and the input bar, followed by the overlay host.
         * Kept across recompositions are a coroutine scope, the list state and one
         * PanelController. The overlay is read from viewModel.overlayState on each pass.
         */
        @JvmStatic
        fun showChatContent(viewModel: ChatPageViewModel, modifier: Modifier, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(-15932237)
            // viewModel uses slot 0 and is compared by instance; modifier uses slot 1 and is
            // compared with changed().
            val dirty0 = if (changed and 6 == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            val dirty = if (changed and 0x30 == 0) dirty0 or (if (composer.changed(modifier)) 32 else 16) else dirty0
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.INSTANCE
                val cached = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                // The coroutine scope holder is created on the first pass, when the slot still
                // holds Empty, and is reused afterwards. Its coroutineScope feeds both scroll
                // actions.
                val coroutineScope = ((if (cached === empty) v1_2.p(Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as ScopeCanceller).coroutineScope
                val listState = LazyDefaults.rememberListState(composer)
                composer.startReplaceGroup(2017571265)
                val panelDefaults = PanelDefaults.INSTANCE
                // The PanelController is remembered with no keys, so one controller lives through
                // every recomposition of this group. The tap handler and the input bar share it.
                composer.startReplaceGroup(-118476337)
                var panelValue = composer.rememberedValue()
                if (panelValue === ComposerCompanion.Empty) {
                    panelValue = PanelController(panelDefaults)
                    composer.updateRememberedValue(panelValue)
                }
                val panel = panelValue as PanelController
                // The two end(false) calls close the two nested replace groups opened above,
                // innermost first.
                composer.end(false)
                composer.end(false)
                // The focus manager is read from the composition local on each pass; a new
                // instance rebuilds the tap handler below.
                val focusManager = composer.consume(CompositionLocals.localFocusManager) as FocusManager
                val overlay = ComposeRuntimeUtils.collectAsState(viewModel.overlayState, composer)
                val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                // The caller's modifier combined with the fill element is applied to both the Box
                // and the Column. The caller's modifier on its own also goes to the header and to
                // the input bar.
                val boxModifier = modifier.then(fill)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = ComposedModifiers.materialize(composer, boxModifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeRuntimeUtils.updateNode(composer, boxPolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                ComposeRuntimeUtils.updateNode(composer, boxLocals, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    v1_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeRuntimeUtils.updateNode(composer, boxMaterialized, setModifier)
                val columnModifier = modifier.then(fill)
                // Column children are stacked from the top and aligned to the start.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeUtils.updateNode(composer, columnPolicy, setMeasurePolicy)
                ComposeRuntimeUtils.updateNode(composer, columnLocals, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    v1_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeRuntimeUtils.updateNode(composer, columnMaterialized, setModifier)
                // The header receives the modifier's slot unchanged (dirty and 0x70), because the
                // modifier is also its second parameter.
                ChatHeader.header(viewModel.header, modifier, composer, dirty and 0x70)
                ChatBanner.banner(viewModel.banner, null, composer, 0)
                composer.startReplaceGroup(-1409221358)
                // Rebuilt whenever the coroutine scope instance or the list state changes. Mode 0
                // goes with the action handed to the message list, and mode 1 (below) with the one
                // handed to the input bar.
                val scrollChanged = composer.changedInstance(coroutineScope) or composer.changed(listState)
                var scrollValue = composer.rememberedValue()
                if (scrollChanged || scrollValue === empty) {
                    scrollValue = ScrollAction(coroutineScope, listState, 0)
                    composer.updateRememberedValue(scrollValue)
                }
                val onListScroll = scrollValue as Function0<*>
                composer.end(false)
                composer.startReplaceGroup(-1409216799)
                // Taps on the list run a DismissPanel built from the panel and the focus manager;
                // it is rebuilt only when either instance changes.
                val tapChanged = composer.changedInstance(panel) or composer.changedInstance(focusManager)
                var tapValue = composer.rememberedValue()
                if (tapChanged || tapValue === empty) {
                    tapValue = DismissPanel(14, panel, focusManager)
                    composer.updateRememberedValue(tapValue)
                }
                val onTap = tapValue as Function1<*, *>
                composer.end(false)
                // The list modifier starts with a TapHandler attached through composed, then fills
                // the height with fraction 1.0f, then passes a fixed color and
                // ColorFactory.rectangleShape to androidx.compose.foundation.a_2.b.
                val listModifier = androidx.compose.foundation.a_2.b(SizeModifiers.fillHeight(ComposedModifiers.composed(companion, InspectableValues.noInspectorInfo, TapHandler(4, onTap, null)),
                    1.0f), ColorFactory.color(4293980663L), ColorFactory.rectangleShape)
                MessageList.messageList(viewModel.messages, listState, onListScroll, listModifier, composer, 0)
                composer.startReplaceGroup(-1409191566)
                val inputChanged = composer.changedInstance(coroutineScope) or composer.changed(listState)
                var inputValue = composer.rememberedValue()
                if (inputChanged || inputValue === empty) {
                    inputValue = ScrollAction(coroutineScope, listState, 1)
                    composer.updateRememberedValue(inputValue)
                }
                val onInputScroll = inputValue as Function0<*>
                composer.end(false)
                // Shifting left by 6 and masking 0x1c00 moves the modifier's slot from bits 4-6 to
                // bits 10-12, the slot of the input bar's fourth parameter, which is also the
                // modifier. Example: a dirty value of 0x20 (modifier changed) becomes 0x800.
                InputBar.inputBar(viewModel.input, panel, onInputScroll, modifier, composer, dirty shl 6 and 0x1c00)
                // This end closes the Column, so the overlay below is added to the Box after the
                // Column, as its sibling.
                composer.end(true)
                // The collected overlay value is cast to OverlayState on every pass; the flag
                // argument 8 is fixed.
                OverlayHost.show(overlay.value as OverlayState, composer, 8)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart replays this function with mode 1; showChatPage stores the same
                // restart type with mode 0.
                scope.d = ChatPageRestart(viewModel, modifier, changed, 1)
            }
        }

        /**
         * Sets up the system bars, then lays out a scaffold with a transparent container whose
         * content is a ChatScaffoldContent built from viewModel. The window insets come from
         * combining three insets of the current holder.
         */
        @JvmStatic
        fun showChatPage(viewModel: ChatPageViewModel, modifier: Modifier, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1213311869)
            val usedModifier: Modifier
            // The modifier's slot is forced to 0x30, which sets bit 4, so the modifier never
            // blocks skipping; only viewModel's slot and bit 0 decide.
            val dirty = (if (changed and 6 == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed) or 0x30
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val companion = ModifierCompanion.INSTANCE
                SystemBars.apply(0, composer)
                val containerColor = ColorUtils.transparent
                val insets = InsetsHolderAccess.current(composer)
                val statusInsets = InsetsHolderAccess.current(composer).e
                val navigationInsets = insets.g
                val union = UnionInsets(navigationInsets, statusInsets)
                val cutoutInsets = InsetsHolderAccess.current(composer).c
                // The insets are combined as UnionInsets(UnionInsets(g, e), c) from the current
                // holder. The content lambda is cached under a fixed key, so later passes reuse
                // it.
                ScaffoldLayout.scaffold(null, null, null, null, null, 0, containerColor, 0L, UnionInsets(union, cutoutInsets),
                    ComposableCache.composableLambda(1850134030, ChatScaffoldContent(10, viewModel, companion), composer), composer, 806879232, 191)
                // On a full run the page uses ModifierCompanion.INSTANCE instead of the passed
                // modifier, and that value is what the restart captures; on a skip, the passed
                // modifier is captured.
                usedModifier = companion
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ChatPageRestart(viewModel, usedModifier, changed, 0)
            }
        }

        /**
         * Shows a city-switch confirmation with dismiss and confirm buttons, a close icon and a
         * dismiss-request handler, each built around a remembered visible flag that starts true.
         * While the flag is false nothing is drawn. The flag is remembered with no keys, so it
         * stays false until this group leaves the composition and is created again.
         */
        @JvmStatic
        fun showConfirmDialog(
            cityName: String,
            onConfirmClick: () -> Unit,
            onDismissClick: () -> Unit,
            onDismissRequest: () -> Unit,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(348421895)
            var dirty = if (changed and 6 == 0) (if (composer.changed(cityName)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirmClick)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissClick)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 2048 else 1024)
            }
            // Four 3-bit slots: cityName (bits 1-3), onConfirmClick (4-6), onDismissClick (7-9)
            // and onDismissRequest (10-12). The mask 0x493 checks bit 0 plus the low bit of each
            // slot. The value 1170 means every slot reads unchanged (2 + 16 + 128 + 1024) with bit
            // 0 clear.
            if (dirty and 0x493 == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-811270004)
                var stateValue = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (stateValue === empty) {
                    stateValue = ComposeRuntimeUtils.mutableStateOf(true, ComposeMarker.structuralEquality)
                    composer.updateRememberedValue(stateValue)
                }
                val visible = stateValue as MutableState
                composer.end(false)
                if (visible.value as Boolean) {
                    val message = StringResources.formatted(2131821429, arrayOf<Any?>(cityName), composer)
                    val dismissText = StringResources.string(2131821328, composer)
                    composer.startReplaceGroup(-811260209)
                    // The dismiss action is rebuilt on the first pass, or when onDismissClick's
                    // slot reads exactly 256, its changed value. A caller that passes a flag
                    // saying unchanged keeps the cached action.
                    val dismissChanged = dirty and 0x380 == 256
                    var dismissValue = composer.rememberedValue()
                    if (dismissChanged || dismissValue === empty) {
                        dismissValue = DismissingAction(onDismissClick, visible, 1)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val onDismissButton = dismissValue as Function0<*>
                    composer.end(false)
                    val dismissButton = DialogButton(dismissText, onDismissButton)
                    val confirmText = StringResources.string(2131821211, composer)
                    composer.startReplaceGroup(-811251729)
                    // The confirm action follows the same rule, with slot 1 having to read 32.
                    val confirmChanged = dirty and 0x70 == 32
                    var confirmValue = composer.rememberedValue()
                    if (confirmChanged || confirmValue === empty) {
                        confirmValue = DismissingAction(onConfirmClick, visible, 2)
                        composer.updateRememberedValue(confirmValue)
                    }
                    val onConfirmButton = confirmValue as Function0<*>
                    composer.end(false)
                    val confirmButton = DialogButton(confirmText, onConfirmButton)
                    composer.startReplaceGroup(-811246490)
                    var closeValue = composer.rememberedValue()
                    // The close icon's action depends only on the visible state, so it is created
                    // once and never rebuilt.
                    if (closeValue === empty) {
                        closeValue = HideDialog(visible, 5)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as Function0<*>
                    composer.end(false)
                    val closeIcon = DialogCloseIcon(onClose, true)
                    composer.startReplaceGroup(-811244475)
                    // The dismiss-request action is rebuilt when slot 3 reads 2048.
                    val requestChanged = dirty and 0x1c00 == 2048
                    var requestValue = composer.rememberedValue()
                    if (requestChanged || requestValue === empty) {
                        requestValue = DismissingAction(onDismissRequest, visible, 3)
                        composer.updateRememberedValue(requestValue)
                    }
                    val onRequest = requestValue as Function0<*>
                    composer.end(false)
                    // Hands the formatted message, the two buttons, the close icon and the dismiss
                    // request to AppUtil.alertDialogContent, with false for its second argument.
                    AppUtil.alertDialogContent(message, false, null, null, onRequest, dismissButton, confirmButton, closeIcon, null, composer, 0)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart replays with mode 0; showConfirmDialogSimple stores the same restart
                // type with its own argument order and mode 1.
                scope.d = ConfirmDialogRestart(cityName, onConfirmClick, onDismissClick, onDismissRequest, changed, 0)
            }
        }

        /**
         * Collects the city state with lifecycle awareness, starts a loader effect, and shows the
         * confirmation for the current city's name. The three dialog callbacks are
         * CityDialogAction objects over the same viewModel, told apart by modes 0, 1 and 2, and
         * each is rebuilt whenever the viewModel instance changes.
         */
        @JvmStatic
        fun showCityField(viewModel: CitySwitchViewModel, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(788403914)
            // Only viewModel has a slot. Skipping needs that slot to read 2 with bit 0 clear,
            // which is what the test and 3 == 2 checks.
            if ((if (changed and 6 == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed) and 3 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val city = ComposeUtils.collectWithLifecycle(viewModel.cityState, composer)
                composer.startReplaceGroup(-1108442179)
                val loaderChanged = composer.changedInstance(viewModel)
                var loaderValue = composer.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (loaderChanged || loaderValue === empty) {
                    loaderValue = CityViewModelLoader(viewModel, null)
                    composer.updateRememberedValue(loaderValue)
                }
                val loader = loaderValue as Function2<*, *, *>
                composer.end(false)
                // The loader is launched with Unit as its key, a value that never changes between
                // passes.
                Effects.launchedEffect(composer, Unit, loader)
                // A city whose name is null shows an empty string in the formatted message.
                val cityName = (city.value as CityApiBean).name ?: ""
                composer.startReplaceGroup(-1108437553)
                val dismissChanged = composer.changedInstance(viewModel)
                var dismissValue = composer.rememberedValue()
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = CityDialogAction(viewModel, 0)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismissClick = dismissValue as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(-1108435760)
                val confirmChanged = composer.changedInstance(viewModel)
                var confirmValue = composer.rememberedValue()
                if (confirmChanged || confirmValue === empty) {
                    confirmValue = CityDialogAction(viewModel, 1)
                    composer.updateRememberedValue(confirmValue)
                }
                val onConfirmClick = confirmValue as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(-1108433870)
                val requestChanged = composer.changedInstance(viewModel)
                var requestValue = composer.rememberedValue()
                if (requestChanged || requestValue === empty) {
                    requestValue = CityDialogAction(viewModel, 2)
                    composer.updateRememberedValue(requestValue)
                }
                val onDismissRequest = requestValue as () -> Unit
                composer.end(false)
                // Passes dismiss before confirm, in showConfirmDialogSimple's order. changed = 0
                // leaves every slot there to be checked by the composer.
                showConfirmDialogSimple(cityName, onDismissClick, onConfirmClick, onDismissRequest, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = CityFieldRestart(viewModel, changed, 7)
            }
        }

        /**
         * Takes the callbacks in the order dismiss, confirm, request and forwards them to
         * showConfirmDialog, which wants confirm before dismiss. It keeps its own restart group
         * and skip test, so the inner call runs only when this level sees some argument as
         * changed.
         */
        @JvmStatic
        fun showConfirmDialogSimple(
            cityName: String,
            onDismissClick: () -> Unit,
            onConfirmClick: () -> Unit,
            onDismissRequest: () -> Unit,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(-1702091933)
            var dirty = if (changed and 6 == 0) (if (composer.changed(cityName)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissClick)) 32 else 16)
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirmClick)) 256 else 128)
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismissRequest)) 2048 else 1024)
            }
            // This is the same four-slot skip test as in showConfirmDialog. When the body runs,
            // the flags are remapped so slots 1 and 2 follow their callbacks. Example: a dirty
            // value of 1186 (cityName 2, onDismissClick changed 32, onConfirmClick 128, request
            // 1024) becomes 2 + 16 + 256 + 1024 = 1298, so the inner function sees confirm as
            // unchanged and dismiss as changed. Bit 0 is dropped by the 0xe mask.
            if (dirty and 0x493 == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // the second and third callbacks swap places, so their change bits swap too
                showConfirmDialog(cityName, onConfirmClick, onDismissClick, onDismissRequest, composer,
                    (dirty and 0xe) or ((dirty shr 3) and 0x70) or ((dirty shl 3) and 0x380) or (dirty and 0x1c00))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ConfirmDialogRestart(cityName, onDismissClick, onConfirmClick, onDismissRequest, changed, 1)
            }
        }

        /**
         * Applies the sRGB decoding curve to one channel in 0..1. Values up to 0.04045 are divided
         * by 12.92. Larger values have 0.055 added, are divided by 1.055 and are raised to the
         * power 2.4. Example: 0.5 gives about 0.214, and 0.04 gives about 0.0031.
         */
        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            if (value <= 0.04045f) {
                return value / 12.92f
            }
            return Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        /**
         * Inverse of srgbToLinear. Values up to 0.0031308 are multiplied by 12.92. Larger values
         * are raised to 1/2.4 (the 0.41666 exponent), multiplied by 1.055 and reduced by 0.055.
         * Example: 0.214 maps back to about 0.5.
         */
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            if (value <= 0.0031308f) {
                return value * 12.92f
            }
            return (Math.pow(value.toDouble(), 0.41666666666666669f.toDouble()) * 1.055f - 0.055f).toFloat()
        }

        /**
         * Checks min, and then max, with AppUtil.requirePositivePx before wrapping each one in a
         * ChannelSize. min is checked before max is looked at, so a bad min is reported first.
         */
        @JvmStatic
        fun createPairRange(min: Int, max: Int): ChannelPair {
            AppUtil.requirePositivePx(min)
            val fixed = ChannelSize(min)
            AppUtil.requirePositivePx(max)
            return ChannelPair(fixed, ChannelSize(max))
        }

        /**
         * Draws a swipe-to-reveal row: leading actions at the start, trailing actions at the end,
         * and the content on top, driven by a remembered AnchoredDraggableState. Two float states
         * shared with ContentSizeTracker give the width that keys the state and the height used to
         * size the action boxes. Two launched effects connect the state to onAnchorChanged and to
         * the controller.
         */
        @JvmStatic
        fun showSwipeList(
            controller: SwipeController,
            modifier: Modifier,
            actionWidth: Float,
            startActions: List<*>?,
            endActions: List<*>,
            onAnchorChanged: Function1<*, *>,
            content: ComposableLambda,
            composer: ComposerImpl,
            changed: Int,
        ) {
            composer.startRestartGroup(978933514)
            var dirty = if (changed and 6 == 0) (if (composer.changed(controller)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // startActions never takes part in the skip decision: its slot is forced to 0xc00,
            // whose bit 10 already satisfies the mask below. The slots are controller (bits 1-3),
            // modifier (4-6), actionWidth (7-9), startActions (10-12), endActions (13-15),
            // onAnchorChanged (16-18) and content (19-21).
            var dirty2 = (if (changed and 0x180 == 0) dirty or (if (composer.changed(actionWidth)) 256 else 128) else dirty) or 0xc00
            if (changed and 0x6000 == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(endActions)) 16384 else 8192)
            }
            if (0x30000 and changed == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(onAnchorChanged)) 131072 else 65536)
            }
            if (0x180000 and changed == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            val leading: List<*>?
            if (0x92493 and dirty2 == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
                leading = startActions
            } else {
                composer.startDefaults()
                val companion = ModifierCompanion.INSTANCE
                val empty = ComposerCompanion.Empty
                // Inside the defaults group: when bit 0 of changed is set and the defaults are
                // still valid, startActions is taken as passed; otherwise a null startActions
                // becomes an empty list.
                if (changed and 1 != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    leading = startActions
                } else {
                    leading = startActions ?: emptyList<Any?>()
                }
                composer.endDefaults()
                val cached = composer.rememberedValue()
                val coroutineScope = ((if (cached === empty) v1_2.p(Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else cached) as ScopeCanceller).coroutineScope
                val density = composer.consume(CompositionLocals.localDensity) as Density
                val actionWidthPx = density.P(actionWidth)
                // The anchor distances are the action counts times actionWidthPx, the value
                // density.P returns for actionWidth. Example: if that value is 144, with two
                // leading actions and one trailing action, startOffset is 288 and endOffset is
                // 144.
                val startOffset = leading!!.size * actionWidthPx
                val startCount = leading.size
                val endOffset = endActions.size * actionWidthPx
                val endCount = endActions.size
                composer.startReplaceGroup(1608191057)
                var widthValue = composer.rememberedValue()
                if (widthValue === empty) {
                    widthValue = ComposeRuntimeUtils.mutableFloatStateOf(0.0f)
                    composer.updateRememberedValue(widthValue)
                }
                val widthState = widthValue as MutableFloatState
                // The two float states start at 0 and are created once.
                // ComposerOutlines.endAndStartReplaceGroup closes the first replace group, opens
                // the next one and returns the value that is then checked against Empty.
                var heightValue = ComposerOutlines.endAndStartReplaceGroup(1608193041, composer, false)
                if (heightValue === empty) {
                    heightValue = ComposeRuntimeUtils.mutableFloatStateOf(0.0f)
                    composer.updateRememberedValue(heightValue)
                }
                val heightState = heightValue as MutableFloatState
                composer.end(false)
                val width = widthState.d()
                composer.startReplaceGroup(1608195349)
                // The anchors are Start at +startOffset, Center at 0 and End at -endOffset; with
                // the example numbers above, that is 288, 0 and -144. A new state is created
                // whenever either offset or the width read from widthState changes.
                val anchorsChanged = composer.changed(startOffset) or composer.changed(endOffset) or composer.changed(width)
                var stateValue = composer.rememberedValue()
                if (anchorsChanged || stateValue === empty) {
                    val anchors = AnchorsConfig()
                    anchors.at(SwipeAnchor.Start, startOffset)
                    anchors.at(SwipeAnchor.Center, 0.0f)
                    anchors.at(SwipeAnchor.End, -endOffset)
                    // The thresholds are a VelocityThreshold and a PositionalThreshold built with
                    // the current density. The tween and decay specs are fixed values, the same
                    // for every state created here.
                    stateValue = AnchoredDraggableState(
                        MapDraggableAnchors(anchors),
                        VelocityThreshold(1),
                        PositionalThreshold(density, 1),
                        TweenSpec(350, null, 6),
                        DecayAnimationSpecImpl(FloatExponentialDecaySpec(10.0f, 0.1f)),
                    )
                    composer.updateRememberedValue(stateValue)
                }
                val state = stateValue as AnchoredDraggableState
                composer.end(false)
                composer.startReplaceGroup(1608216648)
                // SwipeSettledEffect is rebuilt when the state changes or when onAnchorChanged's
                // slot reads 131072, its changed value. It is launched with the state as its key.
                val settleChanged = composer.changed(state) or (0x70000 and dirty2 == 131072)
                var settleValue = composer.rememberedValue()
                if (settleChanged || settleValue === empty) {
                    settleValue = SwipeSettledEffect(state, onAnchorChanged, null)
                    composer.updateRememberedValue(settleValue)
                }
                val settleEffect = settleValue as Function2<*, *, *>
                composer.end(false)
                Effects.launchedEffect(composer, state, settleEffect)
                composer.startReplaceGroup(1608224203)
                // The controller counts as changed when its slot has bits 1-2 reading 4. It also
                // counts as changed when the slot holds 0, or any value with bit 3 set, and the
                // composer reports a change. Slots reading 2 or 6 never ask the composer. The sync
                // effect is also rebuilt when the coroutine scope or the state changes, and it is
                // launched with both controller and state as keys.
                val syncChanged = ((dirty2 and 0xe xor 6) > 4 && composer.changed(controller) || dirty2 and 6 == 4) or
                    composer.changedInstance(coroutineScope) or composer.changed(state)
                var syncValue = composer.rememberedValue()
                if (syncChanged || syncValue === empty) {
                    syncValue = SwipeSyncEffect(controller, coroutineScope, state, null)
                    composer.updateRememberedValue(syncValue)
                }
                val syncEffect = syncValue as Function2<*, *, *>
                composer.end(false)
                Effects.launchedEffectTwoKeys(controller, state, syncEffect, composer)
                // The row modifier passes the caller's modifier and the state through
                // androidx.compose.foundation.gestures.a_2.c, then through ModifierExtras.clipped.
                val rowModifier = ModifierExtras.clipped(androidx.compose.foundation.gestures.a_2.c(modifier, state))
                val topStart = Alignments.topStart
                val rowPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeUtils.updateNode(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntimeUtils.updateNode(composer, rowLocals, NodeSetters.setCompositionLocals)
                val rowSetKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    v1_2.x(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                ComposeRuntimeUtils.updateNode(composer, rowMaterialized, NodeSetters.setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composer.startReplaceGroup(-1700000821)
                // Each leading action gets its own Box, aligned center-start and given actionWidth
                // and density.I of the height from heightState through
                // androidx.compose.foundation.layout.c_2. It is offset by an ActionOffset of mode
                // 0 built from the state, actionWidthPx, the leading count and the index. Items
                // are cast to three-argument functions and invoked with the box scope, the
                // composer and the flags 6.
                leading.forEachIndexed { index, item ->
                    val action = item as Function3<Any?, Any?, Any?, Any?>
                    val actionModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.m(boxScope.a(companion,
                        Alignments.centerStart), actionWidth), density.I(heightState.d()))
                    composer.startReplaceGroup(-1291092840)
                    // The offset is rebuilt when the state, the pixel width, the count or the
                    // index changes, so adding or removing an action rebuilds the offsets of the
                    // others on that side.
                    val offsetChanged = composer.changed(state) or composer.changed(actionWidthPx) or composer.changed(startCount) or composer.changed(index)
                    var offsetValue = composer.rememberedValue()
                    if (offsetChanged || offsetValue === empty) {
                        offsetValue = ActionOffset(state, actionWidthPx, startCount, index, 0)
                        composer.updateRememberedValue(offsetValue)
                    }
                    val offset = offsetValue as Function1<*, *>
                    composer.end(false)
                    val placed = androidx.compose.foundation.layout.a_2.h(actionModifier, offset)
                    val actionPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val actionKeyHash = composer.compoundKeyHash
                    val actionLocals = composer.currentCompositionLocalMap
                    val actionMaterialized = ComposedModifiers.materialize(composer, placed)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntimeUtils.updateNode(composer, actionPolicy, NodeSetters.setMeasurePolicy)
                    ComposeRuntimeUtils.updateNode(composer, actionLocals, NodeSetters.setCompositionLocals)
                    val actionSetKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != actionKeyHash) {
                        v1_2.x(actionKeyHash, composer, actionKeyHash, actionSetKeyHash)
                    }
                    ComposeRuntimeUtils.updateNode(composer, actionMaterialized, NodeSetters.setModifier)
                    action.invoke(boxScope, composer, 6)
                    composer.end(true)
                }
                composer.end(false)
                composer.startReplaceGroup(-1699972033)
                // Trailing actions go through the same steps, aligned center-end and using
                // ActionOffset mode 1 with the trailing count.
                endActions.forEachIndexed { index, item ->
                    val action = item as Function3<Any?, Any?, Any?, Any?>
                    val actionModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.m(boxScope.a(companion,
                        Alignments.centerEnd), actionWidth), density.I(heightState.d()))
                    composer.startReplaceGroup(-1291064114)
                    val offsetChanged = composer.changed(state) or composer.changed(actionWidthPx) or composer.changed(endCount) or composer.changed(index)
                    var offsetValue = composer.rememberedValue()
                    if (offsetChanged || offsetValue === empty) {
                        offsetValue = ActionOffset(state, actionWidthPx, endCount, index, 1)
                        composer.updateRememberedValue(offsetValue)
                    }
                    val offset = offsetValue as Function1<*, *>
                    composer.end(false)
                    val placed = androidx.compose.foundation.layout.a_2.h(actionModifier, offset)
                    val actionPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val actionKeyHash = composer.compoundKeyHash
                    val actionLocals = composer.currentCompositionLocalMap
                    val actionMaterialized = ComposedModifiers.materialize(composer, placed)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntimeUtils.updateNode(composer, actionPolicy, NodeSetters.setMeasurePolicy)
                    ComposeRuntimeUtils.updateNode(composer, actionLocals, NodeSetters.setCompositionLocals)
                    val actionSetKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != actionKeyHash) {
                        v1_2.x(actionKeyHash, composer, actionKeyHash, actionSetKeyHash)
                    }
                    ComposeRuntimeUtils.updateNode(composer, actionMaterialized, NodeSetters.setModifier)
                    action.invoke(boxScope, composer, 6)
                    composer.end(true)
                }
                // Closes the trailing-actions group and opens the one for ContentSizeTracker,
                // which is created once over the two float states and attached to the content
                // modifier through androidx.compose.ui.layout.a_2.e.
                var sizeValue = ComposerOutlines.endAndStartReplaceGroup(-1699943539, composer, false)
                if (sizeValue === empty) {
                    sizeValue = ContentSizeTracker(0, widthState, heightState)
                    composer.updateRememberedValue(sizeValue)
                }
                val onSized = sizeValue as Function1<*, *>
                composer.end(false)
                val sized = androidx.compose.ui.layout.a_2.e(companion, onSized)
                composer.startReplaceGroup(-1699938582)
                // The content offset depends only on the state, so it is rebuilt exactly when a
                // new AnchoredDraggableState is created.
                val contentChanged = composer.changed(state)
                var contentOffsetValue = composer.rememberedValue()
                if (contentChanged || contentOffsetValue === empty) {
                    contentOffsetValue = ContentOffset(state, 0)
                    composer.updateRememberedValue(contentOffsetValue)
                }
                val contentOffset = contentOffsetValue as Function1<*, *>
                composer.end(false)
                val contentModifier = androidx.compose.foundation.layout.a_2.h(sized, contentOffset)
                val contentPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val contentKeyHash = composer.compoundKeyHash
                val contentLocals = composer.currentCompositionLocalMap
                val contentMaterialized = ComposedModifiers.materialize(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntimeUtils.updateNode(composer, contentPolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntimeUtils.updateNode(composer, contentLocals, NodeSetters.setCompositionLocals)
                val contentSetKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                    v1_2.x(contentKeyHash, composer, contentKeyHash, contentSetKeyHash)
                }
                ComposeRuntimeUtils.updateNode(composer, contentMaterialized, NodeSetters.setModifier)
                // Content flags come from the caller's content slot. Shifting right by 15 and
                // masking 0x70 moves bits 19-21 down to bits 4-6, and 6 fills slot 0. Example: a
                // content slot of 0x100000 becomes 0x20, which gives 0x26.
                content.invoke(boxScope, composer, (dirty2 shr 15 and 0x70) or 6)
                composer.end(true)
                // The first end(true) closes the content Box, and the second closes the outer row
                // Box.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart captures leading, which after a full run is the resolved list and is
                // never null, together with the original changed flags.
                scope.d = SwipeRowRestart(controller, modifier, actionWidth, leading, endActions, onAnchorChanged, content, changed)
            }
        }

        /**
         * Returns a builder whose components list gets three entries, in order: a
         * RegistryImageComponent that is handed that same list, then DefaultImageComponent, then
         * ExtraImageComponent. Callers finish building from the returned builder.
         */
        @JvmStatic
        fun createImageLoader(context: Context): ImageLoaderBuilder {
            val builder = ImageLoaderBuilder(context)
            val components = builder.components
            components.add(RegistryImageComponent(components))
            builder.components.add(DefaultImageComponent())
            builder.components.add(ExtraImageComponent())
            return builder
        }

        /**
         * Negative values throw IllegalArgumentException naming the value; zero passes. Example:
         * (-3, "count") fails with count (-3) must be >= 0.
         */
        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0L) {
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        /**
         * A false condition throws ArithmeticException reporting that UNNECESSARY rounding mode
         * met a value that needed rounding; true returns silently.
         */
        @JvmStatic
        fun checkRoundingUnnecessary(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        /**
         * Places high in the upper 32 bits and low in the lower 32. Masking low with 0xFFFFFFFF
         * stops a negative low from sign-extending over high. Example: packInts(1, -1) is
         * 0x1FFFFFFFF, which is 8589934591, where without the mask the result would be -1.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return high.toLong() shl 32 or (low.toLong() and 4294967295L)
        }

        /**
         * Copies everything from source to destination, which must be different objects or require
         * throws IllegalArgumentException. When both are n_2, the work goes to destination.j with
         * no limit. Otherwise copyToWithLimit runs with Long.MAX_VALUE and its count is returned.
         */
        @JvmStatic
        suspend fun copyTo(source: r_2, destination: o_2): Any? {
            require(source !== destination)
            if (source is n_2 && destination is n_2) {
                return destination.j(source, Long.MAX_VALUE)
            }
            return copyToWithLimit(source, destination, Long.MAX_VALUE)
        }

        /**
         * Copies at most limit bytes through one ChunkBuffer obtained from ChunkBuffer.k.s() and
         * returns how many were copied. Each pass caps the buffer at the smaller of buffer.f and
         * what remains of the limit, reads from the source, and writes to the destination. The
         * loop stops when the limit is reached or the source read returns -1.
         */
        @JvmStatic
        suspend fun copyToWithLimit(source: r_2, destination: o_2, limit: Long): Long {
            val buffer = ChunkBuffer.k.s() as ChunkBuffer
            // without auto flush the destination is flushed whenever the source runs dry
            val flushManually = !(destination as n_2).b
            var copied = 0L
            try {
                while (true) {
                    val remaining = limit - copied
                    if (remaining == 0L) {
                        break
                    }
                    // Example: a limit of 10 with buffer.f at 4096 caps the first pass at 10; once
                    // 10 bytes are counted, the next pass finds remaining at 0 and stops.
                    buffer.f(minOf(buffer.f.toLong(), remaining).toInt())
                    val count = (source as n_2).s(buffer)
                    if (count == -1) {
                        break
                    }
                    val channel = destination as n_2
                    channel.N(buffer)
                    // After the write, channel.P is called with the same buffer when buffer.c is
                    // still greater than buffer.b, before the count is added.
                    if (buffer.c > buffer.b) {
                        channel.P(buffer)
                    }
                    copied += count.toLong()
                    if (flushManually && (source as n_2).m() == 0) {
                        channel.l(1)
                    }
                }
            } catch (cause: Throwable) {
                // On any failure the cause is passed to the destination through i and rethrown,
                // and the finally hands the buffer back with buffer.k(ChunkBuffer.k). The normal
                // path does the same below, so every exit releases the buffer once.
                try {
                    (destination as n_2).i(cause)
                    throw cause
                } finally {
                    buffer.k(ChunkBuffer.k)
                }
            }
            buffer.k(ChunkBuffer.k)
            return copied
        }

        /**
         * True only when the display manager exists, display 0 exists, that display reports isHdr,
         * and HDR type 1 is among its supported types; every other case returns false.
         */
        @JvmStatic
        fun supportsDolbyVision(context: Context): Boolean {
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display = displayManager?.getDisplay(0)
            if (display != null && display.isHdr) {
                val supportedHdrTypes = display.hdrCapabilities.supportedHdrTypes
                for (hdrType in supportedHdrTypes) {
                    if (hdrType == 1) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        /**
         * Mixes two ARGB colors by fraction. Equal colors, a fraction at or below 0 and a fraction
         * at or above 1 each return an endpoint unchanged. Otherwise the RGB channels are
         * converted with srgbToLinear, and each channel, along with the unconverted alpha, is
         * passed with its end value, start value and fraction to v1_2.m. The results are converted
         * back with linearToSrgb, scaled to 0-255, rounded and repacked.
         */
        @JvmStatic
        fun blendColors(startColor: Int, fraction: Float, endColor: Int): Int {
            if (startColor == endColor) {
                return startColor
            }
            if (fraction <= 0.0f) {
                return startColor
            }
            if (fraction >= 1.0f) {
                return endColor
            }
            // channels are mixed in linear light and converted back to sRGB
            val startAlpha = (startColor shr 24 and 0xff) / 255.0f
            val startRed = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
            val startGreen = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
            val endGreen = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            val alpha = v1_2.m((endColor shr 24 and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = v1_2.m(endRed, startRed, fraction, startRed)
            val green = v1_2.m(endGreen, startGreen, fraction, startGreen)
            val blue = v1_2.m(endBlue, startBlue, fraction, startBlue)
            val redValue = linearToSrgb(red) * 255.0f
            val greenValue = linearToSrgb(green) * 255.0f
            val blueValue = linearToSrgb(blue) * 255.0f
            // Repacking puts alpha in bits 24-31, red in 16-23, green in 8-15 and blue in 0-7,
            // joined with or. Example: an alpha of 1.0 rounds to 255 and shifts into the top byte.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val rgb = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
            return Math.round(blueValue) or rgb
        }

        /**
         * Builds the camera2 quirk list for one camera. For each quirk class it computes whether
         * this device and camera match, asks QuirkSettings.shouldEnableQuirk whether to enable the
         * quirk given that match, and adds an instance when the answer is yes. The list keeps the
         * order of the checks, is wrapped in Quirks and is logged before it is returned. Matches
         * use Build fields and the camera's hardware level and LENS_FACING.
         */
        @JvmStatic
        fun loadCameraQuirks(characteristics: CameraCharacteristicsCompat): Quirks {
            val holder = QuirkSettingsHolder.c
            // The settings come from a blocking get on the holder. An ExecutionException or
            // InterruptedException is rethrown as AssertionError with the same message, so callers
            // never see either checked exception.
            val settings = try {
                holder.a.s().get() as QuirkSettings
            } catch (e: ExecutionException) {
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            } catch (e: InterruptedException) {
                throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
            }
            val quirks = ArrayList<Quirk>()
            val hardwareLevelKey = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
            val level = characteristics.get(hardwareLevelKey)
            // Hardware level 2 is the match test for several quirks below; a missing level never
            // matches.
            val isLegacy = level != null && level == 2
            if (settings.shouldEnableQuirk(AeFpsRangeLegacyQuirk::class.java, isLegacy)) {
                quirks.add(AeFpsRangeLegacyQuirk(characteristics))
            }
            characteristics.get(hardwareLevelKey)
            if (settings.shouldEnableQuirk(AspectRatioLegacyApi21Quirk::class.java, false)) {
                quirks.add(AspectRatioLegacyApi21Quirk())
            }
            val device = Build.DEVICE
            val locale = Locale.US
            // Model and device names are lowercased, or uppercased for some lists, with Locale.US
            // before lookup, so the result does not depend on the device's locale.
            if (settings.shouldEnableQuirk(JpegHalCorruptImageQuirk::class.java, JpegHalCorruptImageQuirk.a.contains(device.lowercase(locale)))) {
                quirks.add(JpegHalCorruptImageQuirk())
            }
            val model = Build.MODEL
            // Matches a lowercased model found in the quirk's list, only when LENS_FACING reads 0.
            val jpegDownsizing = JpegCaptureDownsizingQuirk.a.contains(model.lowercase(locale)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
            if (settings.shouldEnableQuirk(JpegCaptureDownsizingQuirk::class.java, jpegDownsizing)) {
                quirks.add(JpegCaptureDownsizingQuirk())
            }
            val level2 = characteristics.get(hardwareLevelKey)
            val camcorderLegacy = level2 != null && level2 == 2
            if (settings.shouldEnableQuirk(CamcorderProfileResolutionQuirk::class.java, camcorderLegacy)) {
                val quirk = CamcorderProfileResolutionQuirk()
                characteristics.b()
                quirks.add(quirk)
            }
            val hardware = Build.HARDWARE
            // Matches only the two named hardware strings, ignoring case, and only when
            // LENS_FACING reads 1.
            val captureNoResponse = ("samsungexynos7420".equals(hardware, ignoreCase = true) || "universal7420".equals(hardware, ignoreCase = true)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
            if (settings.shouldEnableQuirk(CaptureNoResponseQuirk::class.java, captureNoResponse)) {
                quirks.add(CaptureNoResponseQuirk())
            }
            val level3 = characteristics.get(hardwareLevelKey)
            val sdk = Build.VERSION.SDK_INT
            // Matches only when the SDK is above 23 and the hardware level is 2.
            val outputConfigNull = sdk > 23 && level3 != null && level3 == 2
            if (settings.shouldEnableQuirk(LegacyCameraOutputConfigNullPointerQuirk::class.java, outputConfigNull)) {
                quirks.add(LegacyCameraOutputConfigNullPointerQuirk())
            }
            val surfaceCleanup: Boolean
            // Surface cleanup matches only SDK 24 through 28 with level 2; on other SDKs the level
            // is not read.
            if (sdk > 23 && sdk < 29) {
                val level4 = characteristics.get(hardwareLevelKey)
                surfaceCleanup = level4 != null && level4 == 2
            } else {
                surfaceCleanup = false
            }
            if (settings.shouldEnableQuirk(LegacyCameraSurfaceCleanupQuirk::class.java, surfaceCleanup)) {
                quirks.add(LegacyCameraSurfaceCleanupQuirk())
            }
            // Matches an uppercased model found in the quirk's list, only when LENS_FACING reads
            // 1.
            val washedOut = ImageCaptureWashedOutImageQuirk.a.contains(model.uppercase(locale)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
            if (settings.shouldEnableQuirk(ImageCaptureWashedOutImageQuirk::class.java, washedOut)) {
                quirks.add(ImageCaptureWashedOutImageQuirk())
            }
            val noResponseWithFlash = CameraNoResponseWhenEnablingFlashQuirk.a.contains(model.uppercase(locale)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
            if (settings.shouldEnableQuirk(CameraNoResponseWhenEnablingFlashQuirk::class.java, noResponseWithFlash)) {
                quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
            }
            val brand = Build.BRAND
            // Matches only the listed brand and model pairs, each compared ignoring case.
            val pixelShift = "motorola".equals(brand, ignoreCase = true) && "MotoG3".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-G532F".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-J700F".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-A920F".equals(model, ignoreCase = true) ||
                "samsung".equals(brand, ignoreCase = true) && "SM-J415F".equals(model, ignoreCase = true) ||
                "xiaomi".equals(brand, ignoreCase = true) && "Mi A1".equals(model, ignoreCase = true)
            if (settings.shouldEnableQuirk(YuvImageOnePixelShiftQuirk::class.java, pixelShift)) {
                quirks.add(YuvImageOnePixelShiftQuirk())
            }
            // the first matching model prefix decides
            var flashTooSlow = false
            for (prefix in FlashTooSlowQuirk.a) {
                if (!Build.MODEL.uppercase(Locale.US).startsWith(prefix as String)) {
                    continue
                }
                flashTooSlow = characteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
                break
            }
            if (settings.shouldEnableQuirk(FlashTooSlowQuirk::class.java, flashTooSlow)) {
                quirks.add(FlashTooSlowQuirk())
            }
            // Matches only the Samsung brand below SDK 33 when LENS_FACING reads 0.
            val afFlip = Build.BRAND.equals("SAMSUNG", ignoreCase = true) && Build.VERSION.SDK_INT < 33 &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
            if (settings.shouldEnableQuirk(AfRegionFlipHorizontallyQuirk::class.java, afFlip)) {
                quirks.add(AfRegionFlipHorizontallyQuirk())
            }
            val levelKey = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
            val level5 = characteristics.get(levelKey)
            val secondarySessionFail = level5 != null && level5 == 2
            // Each of the level-2 quirks below reads the characteristic again, so each test
            // depends only on the camera's reported level.
            if (settings.shouldEnableQuirk(ConfigureSurfaceToSecondarySessionFailQuirk::class.java, secondarySessionFail)) {
                quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
            }
            val level6 = characteristics.get(levelKey)
            val orientationIncorrect = level6 != null && level6 == 2
            if (settings.shouldEnableQuirk(PreviewOrientationIncorrectQuirk::class.java, orientationIncorrect)) {
                quirks.add(PreviewOrientationIncorrectQuirk())
            }
            val level7 = characteristics.get(levelKey)
            val sessionStuck = level7 != null && level7 == 2
            if (settings.shouldEnableQuirk(CaptureSessionStuckQuirk::class.java, sessionStuck)) {
                quirks.add(CaptureSessionStuckQuirk())
            }
            val currentModel = Build.MODEL
            val usLocale = Locale.US
            val backFlashNotFire = ImageCaptureFlashNotFireQuirk.b.contains(currentModel.lowercase(usLocale)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
            // The match holds for a model in list b with LENS_FACING 0, or for a model in list a
            // regardless of facing.
            val flashNotFireModel = ImageCaptureFlashNotFireQuirk.a.contains(currentModel.lowercase(usLocale))
            val flashNotFire = backFlashNotFire || flashNotFireModel
            if (settings.shouldEnableQuirk(ImageCaptureFlashNotFireQuirk::class.java, flashNotFire)) {
                quirks.add(ImageCaptureFlashNotFireQuirk())
            }
            val underexposure = ImageCaptureWithFlashUnderexposureQuirk.a.contains(currentModel.lowercase(usLocale)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
            if (settings.shouldEnableQuirk(ImageCaptureWithFlashUnderexposureQuirk::class.java, underexposure)) {
                quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
            }
            val autoFlashFail = ImageCaptureFailWithAutoFlashQuirk.a.contains(currentModel.lowercase(usLocale)) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
            if (settings.shouldEnableQuirk(ImageCaptureFailWithAutoFlashQuirk::class.java, autoFlashFail)) {
                quirks.add(ImageCaptureFailWithAutoFlashQuirk())
            }
            val level8 = characteristics.get(levelKey)
            val incorrectCaptureState = level8 != null && level8 == 2
            if (settings.shouldEnableQuirk(IncorrectCaptureStateQuirk::class.java, incorrectCaptureState)) {
                quirks.add(IncorrectCaptureStateQuirk())
            }
            // the first matching model decides
            var torchRequired = false
            for (torchModel in TorchFlashRequiredFor3aUpdateQuirk.b) {
                // Unlike the prefix loop above, this needs the uppercased model to equal an entry
                // exactly.
                if (Build.MODEL.uppercase(Locale.US) != torchModel as String) {
                    continue
                }
                torchRequired = characteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
                break
            }
            if (settings.shouldEnableQuirk(TorchFlashRequiredFor3aUpdateQuirk::class.java, torchRequired)) {
                quirks.add(TorchFlashRequiredFor3aUpdateQuirk(characteristics))
            }
            val manufacturer = Build.MANUFACTURER
            // Lists manufacturer and model pairs, each compared ignoring case; any one matching
            // pair makes the match true.
            val previewStretch = "HUAWEI".equals(manufacturer, ignoreCase = true) && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true) ||
                "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j320f".equals(Build.MODEL, ignoreCase = true) ||
                "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j700f".equals(Build.MODEL, ignoreCase = true) ||
                "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j111f".equals(Build.MODEL, ignoreCase = true) ||
                "OPPO".equals(manufacturer, ignoreCase = true) && "A37F".equals(Build.MODEL, ignoreCase = true) ||
                "Samsung".equals(manufacturer, ignoreCase = true) && "sm-j510fn".equals(Build.MODEL, ignoreCase = true)
            if (settings.shouldEnableQuirk(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, previewStretch)) {
                quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
            }
            // Any Huawei manufacturer matches, whatever the model.
            if (settings.shouldEnableQuirk(PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java, "Huawei".equals(manufacturer, ignoreCase = true))) {
                quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
            }
            val currentBrand = Build.BRAND
            val failedWhenBound: Boolean
            // Matches the named brand and model pairs, a Pixel 4 XL only on SDK 29, a Motorola
            // moto e13, or a Samsung whose device is gta8 or gta8wifi; anything else is false.
            if ("blu".equals(currentBrand, ignoreCase = true) && "studio x10".equals(Build.MODEL, ignoreCase = true) ||
                "itel".equals(currentBrand, ignoreCase = true) && "itel w6004".equals(Build.MODEL, ignoreCase = true) ||
                "vivo".equals(currentBrand, ignoreCase = true) && "vivo 1805".equals(Build.MODEL, ignoreCase = true) ||
                "positivo".equals(currentBrand, ignoreCase = true) && "twist 2 pro".equals(Build.MODEL, ignoreCase = true)
            ) {
                failedWhenBound = true
            } else {
                val boundModel = Build.MODEL
                if ("pixel 4 xl".equals(boundModel, ignoreCase = true) && Build.VERSION.SDK_INT == 29 ||
                    "motorola".equals(currentBrand, ignoreCase = true) && "moto e13".equals(boundModel, ignoreCase = true)
                ) {
                    failedWhenBound = true
                } else if ("samsung".equals(currentBrand, ignoreCase = true)) {
                    val boundDevice = Build.DEVICE
                    failedWhenBound = "gta8".equals(boundDevice, ignoreCase = true) || "gta8wifi".equals(boundDevice, ignoreCase = true)
                } else {
                    failedWhenBound = false
                }
            }
            if (settings.shouldEnableQuirk(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java, failedWhenBound)) {
                quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
            }
            val snapshotModel = Build.MODEL
            // Matches only a model named Pixel 8, ignoring case, when LENS_FACING reads 0.
            val temporalNoise = "Pixel 8".equals(snapshotModel, ignoreCase = true) &&
                characteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
            if (settings.shouldEnableQuirk(TemporalNoiseQuirk::class.java, temporalNoise)) {
                quirks.add(TemporalNoiseQuirk())
            }
            // This match starts true and turns false only when every exception test passes. The
            // model must not be in the list, the SoC maker must not be Spreadtrum on SDK 31 or
            // later, the hardware must not start with ums, an itel device's hardware must not
            // start with sp, and the device must not be a HUAWEI FIG-LX1. The SDK test runs first,
            // so Build.SOC_MANUFACTURER, which exists from API 31, is read only there.
            var failedForSnapshot = true
            val snapshotLocale = Locale.US
            if (!ImageCaptureFailedForVideoSnapshotQuirk.a.contains(snapshotModel.lowercase(snapshotLocale)) &&
                (Build.VERSION.SDK_INT < 31 || !"Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true))
            ) {
                val snapshotHardware = Build.HARDWARE
                if (!snapshotHardware.lowercase(snapshotLocale).startsWith("ums") &&
                    (!"itel".equals(currentBrand, ignoreCase = true) || !snapshotHardware.lowercase(snapshotLocale).startsWith("sp")) &&
                    (!"HUAWEI".equals(currentBrand, ignoreCase = true) || !"FIG-LX1".equals(snapshotModel, ignoreCase = true))
                ) {
                    failedForSnapshot = false
                }
            }
            if (settings.shouldEnableQuirk(ImageCaptureFailedForVideoSnapshotQuirk::class.java, failedForSnapshot)) {
                quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
            }
            val result = Quirks(quirks)
            // The log line under the CameraQuirks tag holds the text Quirks.describeProcessors
            // returns for the result.
            Logger2.debug("CameraQuirks", "camera2 CameraQuirks = " + Quirks.describeProcessors(result))
            return result
        }

        /**
         * Reports whether the app runs as an instant app, remembering the answer per application
         * context. The companion lock keeps the check and both cache fields together. A cached
         * answer is returned only when it is non-null and the context resolves to the same
         * application context object; otherwise the cache is cleared and the answer is recomputed.
         */
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = cachedAppContext
            if (cachedContext != null) {
                val cachedValue = cachedInstantApp
                if (cachedValue != null && cachedContext === applicationContext) {
                    return cachedValue
                }
            }
            // Clearing first means that if the class lookup fails with anything but
            // ClassNotFoundException, the next call finds no cached answer and checks again.
            cachedInstantApp = null
            // From Android O the package manager answers directly. Before that, the answer is
            // whether the instant-apps runtime class can be loaded through the context's class
            // loader, and ClassNotFoundException means false.
            if (PlatformVersion.isAtLeastO()) {
                cachedInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (exception: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            cachedAppContext = applicationContext
            // Both branches above set cachedInstantApp, so the value is non-null when it is
            // returned.
            return cachedInstantApp!!
        }

        /**
         * From SDK 24 the result is whether UserManagerCompat reports the user as unlocked; below
         * 24 it is always true.
         */
        @JvmStatic
        fun isFeatureAvailable(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= 24) {
                return UserManagerCompat.isUserUnlocked(context)
            }
            return true
        }

        /**
         * Scales the color's alpha by a factor below 1; NaN and factors of 1 or more return the
         * color unchanged. Example: a color with alpha 0.8 and a factor of 0.5 gets alpha 0.4.
         */
        @JvmStatic
        fun multiplyAlpha(color: Long, alpha: Float): Long {
            return if (!alpha.isNaN() && alpha < 1.0f) ColorUtils.copyWithAlpha(color, ColorUtils.alpha(color) * alpha) else color
        }

        /**
         * Attaches a PlaceholderModifier through composed, with no inspector info. It gets the
         * resolved color, null as its second argument, the optional highlight, and two fixed fade
         * transitions. Example: a mask of 2 replaces any passed color with ColorUtils.unspecified.
         */
        @JvmStatic
        fun applyPlaceholder(modifier: Modifier, color: Long, highlight: PlaceholderHighlight?, mask: Int): Modifier {
            // bit 2 of the mask means the color was left at its default
            val resolvedColor = if (mask and 2 != 0) ColorUtils.unspecified else color
            val placeholderFade = FadeTransitions.placeholderFade
            val contentFade = FadeTransitions.contentFade
            val placeholderModifier = PlaceholderModifier(resolvedColor, null, highlight, placeholderFade, contentFade)
            return ComposedModifiers.composed(modifier, InspectableValues.noInspectorInfo, placeholderModifier)
        }

        /**
         * Copies the rest of the packet into a new array, chunk by chunk. A size from packet.w()
         * above Int.MAX_VALUE throws IllegalArgumentException, and a size of 0 returns the shared
         * ChunkBuffers.EMPTY_BYTES. If the chunks run out before the array is full, an
         * EOFException reports how many bytes are missing.
         */
        @JvmStatic
        fun readPacketBytes(packet: ByteReadPacket): ByteArray {
            val size = packet.w()
            if (size > 2147483647L) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }
            var remaining = size.toInt()
            val result: ByteArray
            if (remaining != 0) {
                result = ByteArray(remaining)
                val first = ChunkBuffers.prepareReadFirstHead(packet, 1)
                if (first != null) {
                    var buffer: ChunkBuffer = first
                    var offset = 0
                    while (true) {
                        val count = try {
                            // Each pass copies the smaller of what is still needed and buffer.c -
                            // buffer.b. Example: a size of 10 over chunks offering 6 and 8 copies
                            // 6, then copies 4 from the second chunk and completes its read head.
                            val available = minOf(remaining, buffer.c - buffer.b)
                            BufferReads.readFully(buffer, result, offset, available)
                            available
                        } catch (e: Throwable) {
                            // A failure while copying completes the current read head before the
                            // exception is rethrown.
                            ChunkBuffers.completeReadHead(packet, buffer)
                            throw e
                        }
                        remaining -= count
                        offset += count
                        if (remaining > 0) {
                            // prepareReadNextHead moves on to the next chunk; a null result ends
                            // the loop with bytes still missing, which the check below turns into
                            // an EOFException.
                            buffer = ChunkBuffers.prepareReadNextHead(packet, buffer) ?: break
                            continue
                        }
                        // The read head is completed here only after the array is full; the early
                        // break above skips this call.
                        ChunkBuffers.completeReadHead(packet, buffer)
                        break
                    }
                }
                if (remaining > 0) {
                    throw EOFException("Premature end of stream: expected $remaining bytes")
                }
            } else {
                result = ChunkBuffers.EMPTY_BYTES
            }
            return result
        }
    }
}
