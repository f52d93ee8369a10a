/*
 * Collects app-wide helpers in a companion object. They cover reflection-based tracing below API
 * 29, assertion checks, JSON and SQLite wrapper lookups, a decoder for mesh boxes in a projection
 * payload, steps for a format builder, several Compose screens and widgets, and the wiring that
 * assembles a WorkManager instance. The tracing helpers share cached reflection handles and the
 * app trace tag in companion fields, and only isTraceEnabled fills that tag before traceCounter
 * reads it. The format helpers each append to a FormatBuilder's actualBuilder, so formats land in
 * call order and build wraps whatever has been added so far. The class is abstract only for five
 * hooks over waiter, listener and future-state nodes that subclasses supply.
 */
package app.startup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.room.withTransaction
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import app.R
import app.bits.BitReader
import app.callbacks.CallbackHolder
import app.chat.ChatListState
import app.chat.ChatViewModel
import app.chatrepo.EntityBundle
import app.chatrepo.EntityRepository
import app.constraints.NetworkBroadcastTracker
import app.constraints.NetworkCallbackTracker
import app.constraints.NetworkStateTracker
import app.constraints.StateTracker
import app.database.DatabaseFactory
import app.extras.EmptyExtras
import app.filter.FilterViewModel
import app.format.FormatBuilder
import app.formats.AlternativesFormat
import app.formats.BuiltFormat
import app.formats.ConstantFormat
import app.formats.FormatSequence
import app.formats.OptionalFormat
import app.futures.FutureState
import app.futures.ListenerNode
import app.futures.WaiterNode
import app.gestures.DecayFlingBehavior
import app.greedy.InProcessScheduler
import app.itemlist.ItemListViewModel
import app.itemlist.ItemRow
import app.launch.WorkLauncher
import app.material.SlotCalculator
import app.media.MediaUtil
import app.media.ParsableBytes
import app.mesh.SubMesh
import app.model.SharedViewModel
import app.modifiers.clickableWithInterval
import app.options.OptionSelector
import app.page.PageBody
import app.page.PageData
import app.persistence.DatabaseBuilder
import app.placeholder.HighlightEffect
import app.projection.Mesh
import app.selectors.SubTypeSelector
import app.selectors.TypeSelector
import app.sqlite.DatabaseRefHolder
import app.sqlite.SQLiteDatabaseWrapper
import app.staggered.GridColumns
import app.staggered.GridScope
import app.staggered.GridState
import app.staggered.SlotCache
import app.state.StateHolder
import app.support.TaskExecutorImpl
import app.support.ViewModelProviderImpl
import app.systemjob.JobServiceScheduler
import app.theme.ColorPalette
import app.tracing.TraceApi29
import app.trackers.Trackers
import app.widgets.ChatMessages
import app.widgets.FallbackContent
import app.widgets.StaggeredGridLayout
import app.work.Logger
import app.work.WorkConfiguration
import app.workutils.ComponentToggle
import app.workutils.SerialExecutor
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.uimanager.events.PointerEventKind
import com.facebook.soloader.SoLoader
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.reflect.KClass

/**
 * Only subclasses can be instantiated, and each must implement the five abstract hooks declared at
 * the bottom; every other member lives in the companion and needs no instance.
 */
abstract class AppUtil() {
    companion object {
        /** ComposeCallAdapter kind 16's chat media screen; its body is not in the tree: draws nothing. */
        @JvmStatic fun chatScreenContent(viewModel: app.chat.media.ScreenViewModel?, state: app.chat.media.ChatMediaState?, onBack: Function0<*>?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {}
        /**
         * Resolves the shared view model from the given store, creating it through
         * SharedViewModel.factory only when the store does not already hold one under the key
         * built below.
         */
        fun obtainViewModel(store: ViewModelStore): SharedViewModel {
            val viewModelProvider = ViewModelProviderImpl(
                store,
                SharedViewModel.factory,
                EmptyExtras.INSTANCE,
            )
            val modelClass: KClass<SharedViewModel> = SharedViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key follows the androidx default-key form
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the qualified class name, so
            // this lookup and a plain ViewModelProvider.get on the same store resolve to the same
            // entry.
            return viewModelProvider.getViewModel(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            )
        }

        /**
         * A missing key yields null instead of the JSONException that getString throws for absent
         * keys, which lets callers treat optional fields with a null check.
         */
        fun optStringOrNull(key: String, obj: JSONObject): String? {
            return if (obj.has(key)) obj.getString(key) else null
        }

        /**
         * Caches one wrapper per holder and reuses it while it still wraps an equal database; when
         * the holder is empty or the database passed in differs, a new wrapper replaces the old
         * one in the holder.
         */
        fun getOrCreateDatabaseWrapper(refHolder: DatabaseRefHolder, sqLiteDatabase: SQLiteDatabase): SQLiteDatabaseWrapper {
            var wrapper = refHolder.wrapper

            if (wrapper == null || wrapper.delegate != sqLiteDatabase) {
                wrapper = SQLiteDatabaseWrapper(sqLiteDatabase)
                refHolder.wrapper = wrapper
            }

            return wrapper
        }

        /**
         * Only a failure raised inside the invoked method propagates: a RuntimeException cause is
         * rethrown as it is and any other cause is wrapped in a RuntimeException. Lookup or access
         * failures are only logged at verbose level, so the caller carries on with its default
         * result.
         */
        fun handleReflectionException(e: Exception, function: String) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                when (cause) {
                    is RuntimeException -> throw cause

                    else -> throw RuntimeException(cause)
                }
            } else {
                Log.v("Trace", "Unable to call $function via reflection", e)
            }
        }

        /**
         * Returns false whenever reflection fails, because handleReflectionException only logs in
         * that case and didReflectionWork keeps its initial value.
         */
        fun isTraceEnabled(): Boolean {
            var didReflectionWork = false

            // avoid running reflection-based checks if real checks are available
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }

            // The TRACE_TAG_APP lookup and the isTagEnabled Method are resolved once and kept in
            // companion fields, so later calls below API 29 cost one invoke.
            try {
                if (isTagEnabledMethod == null) {
                    val traceTagApp = Trace::class.java.getField("TRACE_TAG_APP")
                    // This is the only place cachedInstance is assigned, and traceCounter below
                    // API 29 passes it as the trace tag.
                    cachedInstance = traceTagApp.getLong(null)

                    isTagEnabledMethod =
                        Trace::class.java.getMethod(
                            "isTagEnabled",
                            Long::class.javaPrimitiveType,
                        )
                }
                didReflectionWork = isTagEnabledMethod!!.invoke(null, cachedInstance) as Boolean
            } catch (e: Exception) {
                handleReflectionException(e, "isTagEnabled")
            }

            return didReflectionWork
        }

        /**
         * Names longer than 127 characters are cut first, and each call must be paired with a
         * Trace.endSection on the same thread.
         */
        fun beginTrace(sectionName: String) {
            Trace.beginSection(truncateTraceName(sectionName))
        }

        fun assertTrue(value: Boolean) {
            if (!value) {
                throw AssertionError()
            }
        }

        fun assertTrueWithMessage(value: Boolean, message: String) {
            if (!value) {
                throw AssertionError(message)
            }
        }

        fun assertNotNull(`object`: Any?) {
            if (`object` == null) {
                throw AssertionError()
            }
        }

        fun assertNotNullWithMessage(`object`: Any?, message: String) {
            if (`object` == null) {
                throw AssertionError(message)
            }
        }

        /**
         * Returns true for a null view and for pointer event kinds with ordinal 0, 1, 2, 3, 10 or
         * 11. For other kinds it reads a bitmask stored under the protected-from-ViewGroup-events
         * tag and tests the bit at the kind's ordinal. For example, ordinal 5 checks 1 shl 5 = 32,
         * so a tag of 0x24 gives true and a tag of 0x04 gives false. A view without the tag gives
         * false.
         */
        fun isDispatchTagSet(view: View?, arg: PointerEventKind): Boolean {
            if (view == null) {
                return true
            }
            when (arg.ordinal) {
                0,
                1,
                2,
                3,
                10,
                11, -> {
                    return true
                }

                else -> {
                    val tag = view.getTag(R.id.nativeview_protected_from_ViewGroup_events) as Int?
                    return when (tag) {
                        null -> {
                            false
                        }

                        else -> {
                            (tag and (1 shl arg.ordinal)) != 0
                        }
                    }
                }
            }
        }

        @JvmField
        var sharedState: StateHolder? = null
        @JvmField
        var cachedInstance: Long = 0L
        @JvmField
        var isTagEnabledMethod: Method? = null
        @JvmField
        var traceBeginSectionMethod: Method? = null
        @JvmField
        var traceEndSectionMethod: Method? = null
        @JvmField
        var traceCounterMethod: Method? = null

        /**
         * Writes trace counter value.
         *
         * @param value counter value.
         * @param name counter name, truncated to 127 characters.
         */
        fun traceCounter(value: Int, name: String) {
            // From API 29 the public counter API is used directly. Below that, the hidden method
            // is called with cachedInstance as the tag, so isTraceEnabled must already have run or
            // the tag passed is 0L.
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.setCounter(value, truncateTraceName(name))
            } else {
                val section = truncateTraceName(name)
                try {
                    if (traceCounterMethod == null) {
                        traceCounterMethod =
                            Trace::class.java.getMethod(
                                "traceCounter",
                                Long::class.javaPrimitiveType,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                            )
                    }
                    // Argument order matches the lookup above: tag, truncated name, then value.
                    traceCounterMethod!!.invoke(null, cachedInstance, section, value)
                } catch (e: Exception) {
                    handleReflectionException(e, "traceCounter")
                }
            }
        }

        @Volatile
        @JvmField
        var mapBufferLoaded = false

        /**
         * Loads the MapBuffer native library once, wrapping the load in a trace section.
         */
        fun loadMapBufferSo() {
            if (mapBufferLoaded) {
                return
            }
            // The flag is set before the load starts, so any later call returns at once even if
            // the loading thread has not finished or has thrown.
            mapBufferLoaded = true

            // Opens a trace section and logs the start and end markers around the load; the trace
            // section is closed by Trace.endSection after the end marker.
            beginTrace("ReadableMapBufferSoLoader.staticInit::load:mapbufferjni")
            ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_START)

            SoLoader.loadLibrary("mapbufferjni")

            ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_END)
            Trace.endSection()
        }

        fun isNullOrEmpty(arg: String?): Boolean {
            return arg == null || arg.isEmpty()
        }

        /**
         * Keeps names of up to 127 characters unchanged and cuts longer ones to their first 127
         * characters. For example, a 200-character name becomes characters 0 to 126.
         */
        fun truncateTraceName(sectionName: String): String {
            val traceNameLengthMax = 127
            return if (sectionName.length <= traceNameLengthMax) {
                sectionName
            } else {
                sectionName.substring(0, traceNameLengthMax)
            }
        }

        /**
         * Puts x's raw float bits in the high 32 bits and y's in the low 32. The mask matters
         * because toLong sign-extends negative bit patterns. For example, x = 1.0f (0x3F800000)
         * and y = -2.0f (0xC0000000) give 0x3F800000C0000000. Without the mask, y would widen to
         * 0xFFFFFFFFC0000000 and overwrite x's bits.
         */
        fun packFloatPair(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong() shl 32
            val yBits = y.toRawBits().toLong() and 0xffff_ffffL
            return xBits or yBits
        }

        /** Stores the related entities first and the entities themselves afterwards, each in its own transaction. */
        suspend fun saveAll(repository: EntityRepository, list: List<EntityBundle>) {
            val related = list.flatMap { it.related }
            repository.database.withTransaction { repository.insertRelated(related) }
            val entities = list.map { it.entity }
            repository.database.withTransaction { repository.insertEntities(entities) }
        }

        /** Decodes the mesh boxes of a projection payload; returns null when the data is malformed. */
        fun parseMeshes(input: ParsableBytes): ArrayList<Mesh>? {
            // The payload starts with a zero byte followed by 7 skipped bytes, and then a 4-byte
            // encoding tag; any other first byte rejects the whole payload.
            var source = input
            if (input.readUnsignedByte() != 0) {
                return null
            }
            input.skipBytes(7)
            val encoding = input.readInt()
            // 'dfl8': deflate-compressed payload
            if (encoding == 1684433976) {
                source = ParsableBytes()
                // Inflater(true) expects raw deflate data with no zlib header, and end() in the
                // finally block releases its native memory whether inflation succeeds, fails or
                // throws.
                val inflater = Inflater(true)
                val inflated: Boolean
                try {
                    inflated = MediaUtil.inflate(input, source, inflater)
                } finally {
                    inflater.end()
                }
                if (!inflated) {
                    return null
                }
            } else if (encoding != 1918990112) { // 'raw '
                return null
            }
            // Boxes are walked from the current position of the possibly inflated buffer to its
            // limit; an empty buffer yields an empty list rather than null.
            val meshes = ArrayList<Mesh>()
            var position = source.position
            val limit = source.limit
            while (position < limit) {
                // The box size counts from the start of the box, including its own size field. A
                // size of zero or less would not move the position forward, and a size past the
                // limit would overrun, so both reject the payload.
                val end = source.readInt() + position
                if (end <= position || end > limit) {
                    return null
                }
                // only 'mesh' boxes are decoded, other boxes are skipped
                if (source.readInt() == 1835365224) {
                    val vertexCount = source.readInt()
                    // Any bad count or index in the block returns null only from this run lambda;
                    // the null is then turned into a null result for the whole parse just after.
                    val mesh: Mesh? = run {
                        // Caps the vertex table at 10000 entries; each entry is a float rebuilt
                        // from a big-endian int's raw bits.
                        if (vertexCount > 10000) {
                            return@run null
                        }
                        val vertices = FloatArray(vertexCount)
                        for (i in 0 until vertexCount) {
                            vertices[i] = Float.fromBits(source.readInt())
                        }
                        val coordinateCount = source.readInt()
                        if (coordinateCount > 32000) {
                            return@run null
                        }
                        val log2 = ln(2.0)
                        // Each component index is read with enough bits to hold twice the vertex
                        // count. For example, 100 vertices give ceil(log2(200)) = ceil(7.64) = 8
                        // bits.
                        val vertexIndexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
                        val data = source.data
                        val bits = BitReader(data.size, data)
                        // The bit reader works on the same byte array from the current byte
                        // position, so reading through it does not advance source's own position.
                        bits.setPosition(source.position * 8)
                        // Each coordinate holds 5 floats taken from the vertex table: the first
                        // three become positions and the last two texture coordinates in the
                        // sub-mesh loop below.
                        val coordinates = FloatArray(coordinateCount * 5)
                        val previous = IntArray(5)
                        var index = 0
                        for (i in 0 until coordinateCount) {
                            for (j in 0 until 5) {
                                val value = bits.readBits(vertexIndexBits)
                                // zigzag-encoded delta to the previous index of this component
                                val decoded = (value shr 1 xor -(value and 1)) + previous[j]
                                if (decoded >= vertexCount || decoded < 0) {
                                    return@run null
                                }
                                coordinates[index] = vertices[decoded]
                                previous[j] = decoded
                                index++
                            }
                        }
                        // Rounds the bit position up to the next byte boundary before reading
                        // sub-mesh headers. For example, 83 becomes 88, while 88 stays 88.
                        bits.setPosition(bits.getPosition() + 7 and 7.inv())
                        val subMeshCount = bits.readBits(32)
                        val subMeshes = arrayOfNulls<SubMesh>(subMeshCount)
                        for (i in 0 until subMeshCount) {
                            val textureId = bits.readBits(8)
                            val drawMode = bits.readBits(8)
                            val triangleCount = bits.readBits(32)
                            if (triangleCount > 128000) {
                                return@run null
                            }
                            // Sizes the coordinate index codes the same way as the vertex index
                            // codes, from twice the coordinate count.
                            val coordinateIndexBits = ceil(ln(coordinateCount * 2.0) / log2).toInt()
                            val positions = FloatArray(triangleCount * 3)
                            val textureCoords = FloatArray(triangleCount * 2)
                            // The running index restarts at 0 for each sub-mesh, and each entry
                            // adds a zigzag delta to it.
                            var coordinateIndex = 0
                            for (j in 0 until triangleCount) {
                                val value = bits.readBits(coordinateIndexBits)
                                coordinateIndex = (value shr 1 xor -(value and 1)) + coordinateIndex
                                if (coordinateIndex < 0 || coordinateIndex >= coordinateCount) {
                                    return@run null
                                }
                                // Each decoded entry copies one coordinate: three floats into
                                // positions at j * 3 and two into textureCoords at j * 2.
                                val positionOffset = j * 3
                                val coordinateOffset = coordinateIndex * 5
                                positions[positionOffset] = coordinates[coordinateOffset]
                                positions[positionOffset + 1] = coordinates[coordinateOffset + 1]
                                positions[positionOffset + 2] = coordinates[coordinateOffset + 2]
                                val textureOffset = j * 2
                                textureCoords[textureOffset] = coordinates[coordinateOffset + 3]
                                textureCoords[textureOffset + 1] = coordinates[coordinateOffset + 4]
                            }
                            subMeshes[i] = SubMesh(textureId, drawMode, positions, textureCoords)
                        }
                        Mesh(subMeshes)
                    }
                    if (mesh == null) {
                        return null
                    }
                    meshes.add(mesh)
                }
                // Jumps to the declared end of the box whatever was read inside it, so non-mesh
                // boxes and any trailing bytes of a mesh box are skipped alike.
                source.setPosition(end)
                position = end
            }
            return meshes
        }

        @Composable
        fun DrawCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            // A Spacer has no content of its own, so the element's size comes only from the
            // modifier and onDraw paints behind that empty area.
            Spacer(modifier.drawBehind(onDraw))
        }

        @Composable
        fun ChatMessageList(
            viewModel: ChatViewModel,
            state: ChatListState,
            onScrollToBottom: () -> Unit,
            modifier: Modifier,
        ) {
            val loadState = viewModel.loadState.collectAsState()
            val pageParams = viewModel.pageParams.collectAsState()
            val value = loadState.value
            // The fallback, whose action retries through the view model, replaces the list only
            // when a load state exists and asks for it; a null load state still shows the
            // messages.
            if (value != null && value.showFallback) {
                FallbackContent { viewModel.retry() }
            } else {
                // Missing page params fall back to an empty talk id so that the list still
                // composes before params arrive.
                val talkId = pageParams.value?.talkId ?: ""
                ChatMessages(
                    state,
                    talkId,
                    { viewModel.onMessageClick(it) },
                    onScrollToBottom,
                    { viewModel.onMessageLongClick(it) },
                    { viewModel.onAvatarClick(it) },
                    modifier,
                )
            }
        }

        @Composable
        fun ConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit, visible: Boolean) {
            // When visible is false nothing is composed. A dismiss request and the Cancel button
            // both call onCancel, so callers get one path for closing without confirming.
            if (visible) {
                AlertDialog(
                    onDismissRequest = { onCancel() },
                    confirmButton = { TextButton(onClick = onConfirm) { Text(text = "OK") } },
                    dismissButton = { TextButton(onClick = onCancel) { Text(text = "Cancel") } },
                    title = { Text(text = "Confirm") },
                    text = { Text(text = "Are you sure?") },
                )
            }
        }

        @Composable
        fun HorizontalLine() {
            Box(
                Modifier.fillMaxWidth(1.0f)
                    .height(1.dp)
                    .background(ColorPalette.divider, RectangleShape)
            )
        }

        @Composable
        fun VerticalStaggeredGrid(
            columns: GridColumns,
            modifier: Modifier,
            state: GridState,
            contentPadding: PaddingValues,
            reverseLayout: Boolean = false,
            verticalItemSpacing: Dp,
            horizontalArrangement: Arrangement.Horizontal,
            flingBehavior: FlingBehavior = run {
                val decay = rememberSplineBasedDecay<Float>()
                // The default fling behavior is remembered per decay instance, so recompositions
                // keep the same behavior object.
                remember(decay) { DecayFlingBehavior(decay) }
            },
            userScrollEnabled: Boolean = true,
            content: GridScope.() -> Unit,
        ) {
            val spacing = horizontalArrangement.spacing
            // Slot widths are recomputed only when columns, arrangement or padding change, and the
            // SlotCache wrapper is kept across recompositions. The arrangement's spacing is passed
            // on separately as the gap between columns.
            val slots = remember(columns, horizontalArrangement, contentPadding) {
                SlotCache(SlotCalculator(contentPadding, columns, horizontalArrangement))
            }
            StaggeredGridLayout(
                state,
                slots,
                modifier,
                contentPadding,
                reverseLayout,
                flingBehavior,
                userScrollEnabled,
                verticalItemSpacing,
                spacing,
                content,
            )
        }

        @Composable
        fun ItemList(items: List<Any?>, showDailog: (Any?) -> Unit) {
            val modifier = Modifier.background(ColorPalette.listBackground, RectangleShape)
                .padding(0.dp, 30.dp, 0.dp, 40.dp)
            LazyColumn(modifier = modifier) {
                // Each row passes its own item to showDailog when tapped.
                items(items) { item -> Box(Modifier.clickable { showDailog(item) }) { ItemRow(item) } }
            }
        }

        @Composable
        fun FilterPanel(
            viewModel: FilterViewModel?,
            typeList: List<Any?>,
            subTypeList: List<Any?>?,
            optionList: List<Any?>?,
            selected: String?,
        ) {
            Column {
                // A null view model turns every selection into a no-op, while the selectors still
                // render.
                TypeSelector(typeList) { viewModel?.selectType(it) }
                Column(Modifier.height(200.dp)) {
                    // A null sub-type list counts as size 0, so the sub-type selector appears only
                    // with two or more entries.
                    if ((subTypeList?.size ?: 0) > 1) {
                        SubTypeSelector(subTypeList) { viewModel?.selectSubType(it) }
                    }
                    OptionSelector(optionList, selected) { viewModel?.selectOption(it) }
                }
            }
        }

        @Composable
        fun PageScaffold(pageData: PageData, modifier: Modifier = Modifier, onClose: () -> Unit) {
            // The holder is created once per composition of this call, and the lambda it wraps
            // calls the onClose captured at that time.
            val holder = remember { mutableStateOf(CallbackHolder { onClose() }) }
            Scaffold(
                modifier = modifier,
                containerColor = ColorPalette.pageBackground,
            ) { innerPadding ->
                PageBody(pageData, holder, innerPadding)
            }
        }

        @Composable
        fun RoundedButton(
            text: String,
            fontSize: TextUnit,
            fontWeight: FontWeight,
            textColor: Color = colorResource(2131099733),
            backgroundColor: Color = colorResource(2131099708),
            borderColor: Color? = null,
            borderWidth: Float = 1.0f,
            onClick: () -> Unit,
        ) {
            // The integer constructor takes a percentage of the shorter side. On a 135 by 44 dp
            // box, 16 percent gives corners of about 7.04 dp.
            val shape = RoundedCornerShape(16)
            val modifier = Modifier.size(135.dp, 44.dp).background(backgroundColor, shape)
            // Clickable is applied after size and background, so the whole 135 by 44 dp box
            // responds to taps.
            val clickModifier = modifier.clickable { onClick() }
            // The border is drawn only when borderColor is given, using the same shape, so it
            // follows the rounded corners.
            val borderedModifier = if (borderColor != null) {
                clickModifier.border(borderWidth.dp, borderColor, shape)
            } else {
                clickModifier
            }
            Box(borderedModifier, contentAlignment = Alignment.Center) {
                Text(text = text, color = textColor, fontSize = fontSize, fontWeight = fontWeight)
            }
        }

        @Composable
        fun ItemListScreen(viewModel: ItemListViewModel = viewModel()) {
            val items = viewModel.items.collectAsState()
            val dialogVisible = remember { mutableStateOf(false) }
            val context = LocalContext.current
            // Any item tap only opens the dialog; the tapped item is ignored.
            ItemList(items.value) { _ -> dialogVisible.value = true }
            // Confirm and cancel both just hide the dialog again.
            ConfirmDialog(
                { dialogVisible.value = false },
                { dialogVisible.value = false },
                dialogVisible.value,
            )
        }

        @Composable
        fun ImageButton(onClick: () -> Unit) {
            val background = Modifier.background(ColorPalette.buttonBackground, RectangleShape)
            Box(
                background.clickableWithInterval(onClick = { onClick() }).size(100.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(2131231452),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp),
                )
            }
        }

        /** Draws the shape filled with [color] plus an optional highlight; returns the outline for reuse. */
        fun drawShapeBackground(
            scope: ContentDrawScope,
            shape: Shape,
            color: Color,
            highlight: HighlightEffect?,
            progress: Float,
            lastOutline: Outline?,
            lastLayoutDirection: LayoutDirection?,
            lastSize: Size?,
        ): Outline? {
            var outline: Outline? = null
            // The rectangle path fills the bounds directly and returns null, since no outline is
            // built.
            if (shape === RectangleShape) {
                scope.drawRect(color)
                if (highlight != null) {
                    val brush = highlight.brush(scope.size, progress)
                    // The highlight alpha rises linearly from 0 to 1 until progress reaches
                    // peakProgress, then falls back to 0 by progress 1. For example, with peak
                    // 0.6, a progress of 0.3 gives 0.5, and a progress of 0.8 gives lerp(1, 0, 0.2
                    // / 0.4) = 0.5.
                    val peak = highlight.peakProgress
                    scope.drawRect(
                        brush = brush,
                        alpha = if (progress <= peak) lerp(0.0f, 1.0f, progress / peak)
                        else lerp(1.0f, 0.0f, (progress - peak) / (1.0f - peak)),
                    )
                }
            } else {
                val size = scope.size
                // The outline from the previous draw is reused only when both size and layout
                // direction match; otherwise it is created again from the shape.
                if (size == lastSize && scope.layoutDirection == lastLayoutDirection) {
                    outline = lastOutline
                }
                if (outline == null) {
                    outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
                }
                scope.drawOutline(outline, color)
                if (highlight != null) {
                    val brush = highlight.brush(scope.size, progress)
                    val peak = highlight.peakProgress
                    scope.drawOutline(
                        outline,
                        brush,
                        if (progress <= peak) lerp(0.0f, 1.0f, progress / peak)
                        else lerp(1.0f, 0.0f, (progress - peak) / (1.0f - peak)),
                    )
                }
            }
            // Callers pass this back as lastOutline with the current size and direction so the
            // next draw can skip createOutline.
            return outline
        }

        fun alternativeParsing(
            builder: FormatBuilder,
            otherFormats: Array<(FormatBuilder) -> Unit>,
            primaryFormat: (FormatBuilder) -> Unit,
        ) {
            // Each alternative is built in its own empty builder and then wrapped, so alternatives
            // never see each other's formats. The primary format is built last but passed first,
            // and the whole group is appended to builder as one AlternativesFormat.
            val alternatives = ArrayList<FormatSequence>(otherFormats.size)
            for (format in otherFormats) {
                val other = builder.createEmpty()
                format(other)
                val structure = other.actualBuilder
                alternatives.add(FormatSequence(structure.formats))
            }
            val primary = builder.createEmpty()
            primaryFormat(primary)
            val structure = primary.actualBuilder
            val primarySequence = FormatSequence(structure.formats)
            builder.actualBuilder.add(AlternativesFormat(primarySequence, alternatives))
        }

        /**
         * The nested formats are built in a fresh builder and appended as one OptionalFormat that
         * carries onZero with them.
         */
        fun optional(builder: FormatBuilder, onZero: String, format: (FormatBuilder) -> Unit) {
            val target = builder.actualBuilder
            val optionalBuilder = builder.createEmpty()
            format(optionalBuilder)
            val structure = optionalBuilder.actualBuilder
            val sequence = FormatSequence(structure.formats)
            target.add(OptionalFormat(onZero, sequence))
        }

        fun build(builder: FormatBuilder): BuiltFormat {
            // Wraps the formats appended so far; later additions to the same builder happen after
            // this call.
            val formats = builder.actualBuilder.formats
            return BuiltFormat(formats)
        }

        fun chars(builder: FormatBuilder, value: String) {
            // Appends value as a constant piece after whatever formats are already in the builder.
            builder.actualBuilder.add(ConstantFormat(value))
        }

        fun createWorkManager(context: Context, configuration: WorkConfiguration): WorkManagerInstance {
            val executor = configuration.executor
            val taskExecutor = TaskExecutorImpl()
            val mainLooper = Looper.getMainLooper()
            taskExecutor.mainHandler = Handler(mainLooper)
            // Main-thread work is posted to a Handler on the main looper, while background work
            // goes through a SerialExecutor over the configured executor. The coroutine dispatcher
            // is built on that same serial executor.
            taskExecutor.mainExecutor = Executor { command -> taskExecutor.mainHandler.post(command) }
            val serialExecutor = SerialExecutor(executor)
            taskExecutor.serialExecutor = serialExecutor
            taskExecutor.dispatcher = serialExecutor.asCoroutineDispatcher()
            val applicationContext = context.applicationContext
            val serialTaskExecutor = taskExecutor.serialExecutor
            // A boolean resource chooses between an in-memory database with main-thread queries
            // allowed and a named on-disk database opened through DatabaseOpenHelperFactory.
            val useInMemoryDatabase = context.resources.getBoolean(2131034118)
            val clock = configuration.clock
            val builder: DatabaseBuilder
            if (useInMemoryDatabase) {
                builder = DatabaseBuilder(applicationContext, WorkDatabase::class.java, null)
                builder.allowMainThreadQueries = true
            } else {
                builder = DatabaseFactory.createBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
                builder.openHelperFactory = DatabaseOpenHelperFactory(applicationContext)
            }
            // Database queries run on the serial task executor; the cleanup callback receives the
            // configuration's clock.
            builder.queryExecutor = serialTaskExecutor
            builder.callbacks.add(CleanupCallback(clock))
            // Migrations are registered in version order, with RescheduleMigration used for the
            // steps that also need the application context.
            builder.addMigration(Migrations.MIGRATION_1_2)
            builder.addMigration(RescheduleMigration(applicationContext, 2, 3))
            builder.addMigration(Migrations.MIGRATION_3_4)
            builder.addMigration(Migrations.MIGRATION_4_5)
            builder.addMigration(RescheduleMigration(applicationContext, 5, 6))
            builder.addMigration(Migrations.MIGRATION_6_7)
            builder.addMigration(Migrations.MIGRATION_7_8)
            builder.addMigration(Migrations.MIGRATION_8_9)
            builder.addMigration(RescheduleMigration(applicationContext))
            builder.addMigration(RescheduleMigration(applicationContext, 10, 11))
            builder.addMigration(Migrations.MIGRATION_11_12)
            builder.addMigration(Migrations.MIGRATION_12_13)
            builder.addMigration(Migrations.MIGRATION_13_14)
            builder.addMigration(Migrations.MIGRATION_14_15)
            builder.requireMigration = false
            builder.allowDestructiveMigrationOnDowngrade = true
            val database = builder.build() as WorkDatabase
            val appContext = context.applicationContext
            // The three StateTrackers differ only in their last argument, and each is stored in
            // its own Trackers slot below.
            val chargingTracker = StateTracker(appContext.applicationContext, taskExecutor, 0)
            val batteryTracker = StateTracker(appContext.applicationContext, taskExecutor, 1)
            // API 24 and above track network state through callbacks; older versions use a
            // broadcast-based tracker.
            val networkTracker: NetworkStateTracker = if (Build.VERSION.SDK_INT >= 24) {
                NetworkCallbackTracker(appContext.applicationContext, taskExecutor)
            } else {
                NetworkBroadcastTracker(appContext.applicationContext, taskExecutor)
            }
            val storageTracker = StateTracker(appContext.applicationContext, taskExecutor, 2)
            val trackers = Trackers()
            trackers.chargingTracker = chargingTracker
            trackers.batteryTracker = batteryTracker
            trackers.networkTracker = networkTracker
            trackers.storageTracker = storageTracker
            // The processor and the database are shared by the job-service scheduler and the
            // in-process scheduler, and the same instances go into the returned
            // WorkManagerInstance.
            val processor = WorkProcessor(context.applicationContext, configuration, taskExecutor, database)
            val jobScheduler = JobServiceScheduler(context, database, configuration)
            // SystemJobService is enabled as a component once the job scheduler has been created,
            // and the debug log records both steps.
            ComponentToggle.setComponentEnabled(context, SystemJobService::class.java, true)
            Logger.get().debug(Schedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService")
            // The job-service scheduler comes first and the in-process scheduler second. The
            // in-process scheduler uses the trackers, and its WorkLauncher shares the processor
            // and task executor.
            val schedulers = listOf<Scheduler>(
                jobScheduler,
                InProcessScheduler(
                    context,
                    configuration,
                    trackers,
                    processor,
                    WorkLauncher(processor, taskExecutor),
                    taskExecutor,
                ),
            )
            return WorkManagerInstance(
                context.applicationContext,
                configuration,
                taskExecutor,
                database,
                schedulers,
                processor,
                trackers,
            )
        }

        /** Inserts [rows] into [repository] (a Room DAO's suspend insert in continuation form; it never suspends). */
        @JvmStatic
        fun processList(repository: app.chat.ChatRepository, rows: List<Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            repository.rows.addAll(rows)
            return Unit
        }
    }

    /**
     * The five abstract hooks below are the only members subclasses must supply; no code in the
     * companion calls them.
     */
    abstract fun sortOrderChanged(candidate1: WaiterNode, candidate2: WaiterNode)
    abstract fun canMergeObjects(candidate1: FutureState, object1: Any?, object2: Any?): Boolean
    abstract fun onExecutionThreadSet(candidate: WaiterNode, executionQueue: Thread?)
    abstract fun canMergeTasks(candidate1: FutureState, candidate2: WaiterNode, candidate3: WaiterNode): Boolean
    abstract fun canMergeCandidates(
        candidate1: FutureState, candidate2: ListenerNode, candidate3: ListenerNode
    ): Boolean
}
