/*
 * Implements several callback and factory interfaces on one class and picks each method's
 * behaviour from the integer kind given at construction. transform does most of the work. By kind
 * it casts input, encodes a payload to UTF-8 bytes, reads transport contexts from a SQLite
 * database, or converts caption cues to and from Bundles. Kinds 24 and 25 are written as inverses
 * that share keys and span type codes 1 to 4. getComponents and get branch on kind too, while
 * createLoader, isLoggable and the surface callback ignore it. The class holds no state besides
 * kind.
 */
package app.dispatch3

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.view.Surface
import app.chat.util2.BufferedSource
import app.chat.util2.SourceHolder
import app.chat.util2.SurfaceRequest
import app.chat.util2.TextLoaderFactory
import app.compose.TextRequest
import app.core.MiscUtils
import app.notification.TransportContextFactory
import app.reaction.ComponentContainer
import com.google.firebase.datatransport.TransportRegistrar
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.Objects
import javax.inject.Provider
import callbacks.Callback
import camera.SurfaceReleaser
import captions.CaptionCue
import captions.FontSpan
import captions.ForegroundSpan
import captions.MarkerSpan
import captions.SpanBundler
import captions.StyleSpan
import checks.Assertions
import components.ComponentFactory
import conditions.ConditionCheck
import consumers.ObjectConsumer
import encoding.PayloadEncoder
import listeners.ResultListener
import listeners.ToggleListener
import loader.ComponentRegistrar
import loader.EditProfileRoute
import loader.Loader
import logging.LogFilter
import logging.LogLevel
import model.PairHolder
import paging.MapPageDataSource
import payload.Payload
import scheduling.PriorityMapping
import transform.ExtractorProvider
import views.CustomViewManager

// Each interface method picks its behaviour from [kind].
class DispatchingHandler(
    val kind: Int
) : ExtractorProvider, Provider<Any>, TextLoaderFactory,
    ComponentRegistrar, ResultListener, ToggleListener,
    ObjectConsumer, ConditionCheck,
    Callback, LogFilter, ComponentFactory {

    /**
     * Each branch casts input to the type it expects, so an input of the wrong type throws
     * ClassCastException rather than getting a default. Any kind without its own branch falls to
     * the final PairHolder case, and that includes kinds used only by other methods here (10, 19,
     * 20, 27).
     */
    override fun transform(input: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 cast input to List and return null whatever the list holds.
            0 -> {
                val results = input as List<*>
                null
            }
            1 -> {
                val resultList = input as List<*>
                val source: BufferedSource = SourceHolder.defaultSource
                null
            }
            15 -> {
                val payload = input as Payload
                // The payload is first encoded to a string by the default encoder, and that
                // string's UTF-8 bytes are the result.
                val bytes = PayloadEncoder.DEFAULT.encodeToString(payload).toByteArray(
                    Charset.forName("UTF-8")
                )
                bytes
            }
            // Kind 18 returns input unchanged once the cast confirms it is a MapPageDataSource.
            18 -> input as MapPageDataSource
            22 -> {
                // The join keeps only transport contexts referenced by at least one event row, and
                // DISTINCT stops a context with many events from appearing more than once. Indices
                // 1, 2 and 3 below map to backend name, priority and extras.
                val cursor = (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                )
                val contexts = ArrayList<Any?>()
                // The finally block closes the cursor even when a builder or decode call throws
                // partway through the rows.
                try {
                    while (cursor.moveToNext()) {
                        val builder = TransportContextFactory.newBuilder()
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // A NULL extras column gives null extras; otherwise the text is
                        // Base64-decoded with flag 0, the platform's default mode.
                        builder.extras = if (string == null) null else Base64.decode(string, 0)
                        contexts.add(builder.build())
                    }
                } finally {
                    cursor.close()
                }
                contexts
            }
            24 -> {
                // Kind 24 rebuilds a CaptionCue from a Bundle laid out as kind 25 writes it. Apart
                // from text, spans and bitmap, each field falls back to a sentinel when its key is
                // absent.
                val bundle = input as Bundle
                var charSequence = bundle.getCharSequence(CaptionCue.KEY_TEXT)
                if (charSequence != null) {
                    // Spans are applied only when both the text and a span list exist; text
                    // without a list stays as read.
                    val spanBundles = bundle.getParcelableArrayList<Bundle>(CaptionCue.KEY_SPANS)
                    if (spanBundles != null) {
                        // charSequence is pointed at the mutable copy so the cue receives the
                        // spanned version.
                        val spannableString = SpannableString.valueOf(charSequence)
                        charSequence = spannableString
                        for (spanBundle in spanBundles) {
                            val start = spanBundle.getInt(SpanBundler.KEY_START)
                            val end = spanBundle.getInt(SpanBundler.KEY_END)
                            val flags = spanBundle.getInt(SpanBundler.KEY_FLAGS)
                            // A missing type reads as -1, which matches no branch, like any code
                            // outside 1 to 4, so that entry yields null and is skipped.
                            val type = spanBundle.getInt(SpanBundler.KEY_TYPE, -1)
                            val data = spanBundle.getBundle(SpanBundler.KEY_DATA)
                            val span: Any? = when (type) {
                                // Types 1, 2 and 4 need the data bundle: data!! throws if it is
                                // missing, and requireNonNull throws if the name or color string
                                // is absent. Type 3 reads no data.
                                1 -> {
                                    data!!
                                    FontSpan(
                                        Objects.requireNonNull(data.getString(FontSpan.KEY_NAME)),
                                        data.getInt(FontSpan.KEY_SIZE)
                                    )
                                }
                                2 -> {
                                    data!!
                                    StyleSpan(
                                        data.getInt(StyleSpan.KEY_STYLE),
                                        data.getInt(StyleSpan.KEY_FILL),
                                        data.getInt(StyleSpan.KEY_POSITION)
                                    )
                                }
                                3 -> {
                                    MarkerSpan()
                                }
                                4 -> {
                                    data!!
                                    ForegroundSpan(Objects.requireNonNull(data.getString(ForegroundSpan.KEY_COLOR)))
                                }
                                else -> null
                            }
                            if (span != null) {
                                // start, end and flags come straight from the entry; setSpan
                                // throws if the range lies outside the text.
                                spannableString.setSpan(span, start, end, flags)
                            }
                        }
                    }
                }
                val alignment01 =
                    bundle.getSerializable(CaptionCue.KEY_ALIGNMENT) as Layout.Alignment?
                val alignment1 =
                    bundle.getSerializable(CaptionCue.KEY_SECONDARY_ALIGNMENT) as Layout.Alignment?
                var bitmap = bundle.getParcelable<Bitmap>(CaptionCue.KEY_BITMAP_PARCELABLE)
                // A parcelled bitmap wins. Only without one are the stored bytes decoded, and
                // decodeByteArray returns null for bytes it can't decode, leaving the cue without
                // a bitmap.
                if (bitmap == null) {
                    val byteArray = bundle.getByteArray(CaptionCue.KEY_BITMAP_BYTES)
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(
                            byteArray,
                            0,
                            byteArray.size
                        )
                    }
                }
                val line: Float
                val lineType: Int
                // line and lineType are taken only as a pair. If either key is missing, both get
                // the sentinels -Float.MAX_VALUE and Int.MIN_VALUE, so a lone line value is
                // dropped.
                if (bundle.containsKey(CaptionCue.KEY_LINE) && bundle.containsKey(CaptionCue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(CaptionCue.KEY_LINE)
                    lineType = bundle.getInt(CaptionCue.KEY_LINE_TYPE)
                } else {
                    line = -3.4028235E38f
                    lineType = Int.MIN_VALUE
                }
                // Single optional fields use the same sentinels, Int.MIN_VALUE for ints and
                // -Float.MAX_VALUE for floats; shear is the exception and defaults to 0.
                val lineAnchor = CaptionCue.KEY_LINE_ANCHOR.let {
                    if (bundle.containsKey(it)) bundle.getInt(it) else Int.MIN_VALUE
                }
                val position = CaptionCue.KEY_POSITION.let {
                    if (bundle.containsKey(it)) bundle.getFloat(it)
                    else -3.4028235E38f
                }
                val positionAnchor = CaptionCue.KEY_POSITION_ANCHOR.let {
                    if (bundle.containsKey(it)) bundle.getInt(it) else Int.MIN_VALUE
                }
                val textSize: Float
                val textSizeType: Int
                // Text size follows the same paired rule as line: both keys are read or neither.
                if (bundle.containsKey(CaptionCue.KEY_TEXT_SIZE) && bundle.containsKey(CaptionCue.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(CaptionCue.KEY_TEXT_SIZE)
                    textSizeType = bundle.getInt(CaptionCue.KEY_TEXT_SIZE_TYPE)
                } else {
                    textSize = -3.4028235E38f
                    textSizeType = Int.MIN_VALUE
                }
                val size = CaptionCue.KEY_SIZE.let {
                    if (bundle.containsKey(it)) bundle.getFloat(it)
                    else -3.4028235E38f
                }
                val bitmapHeight = CaptionCue.KEY_BITMAP_HEIGHT.let {
                    if (bundle.containsKey(it)) bundle.getFloat(it)
                    else -3.4028235E38f
                }
                // windowColorSet is true only when the flag is true and a color is stored. For
                // example, a bundle with the flag true but no color key gives windowColorSet false
                // and windowColor -16777216.
                val hasWindowColor = bundle.containsKey(CaptionCue.KEY_WINDOW_COLOR)
                val windowColor =
                    if (hasWindowColor) bundle.getInt(CaptionCue.KEY_WINDOW_COLOR) else -16777216
                val windowColorSet = bundle.getBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, false) && hasWindowColor
                val verticalType = CaptionCue.KEY_VERTICAL_TYPE.let {
                    if (bundle.containsKey(it)) bundle.getInt(it) else Int.MIN_VALUE
                }
                val shearDegrees = CaptionCue.KEY_SHEAR_DEGREES.let {
                    if (bundle.containsKey(it)) bundle.getFloat(it) else 0.0f
                }
                // Arguments are positional, and textSizeType comes before textSize here; keep this
                // order in step with CaptionCue's parameters when editing.
                CaptionCue(
                    charSequence, alignment01, alignment1, bitmap, line, lineType,
                    lineAnchor, position, positionAnchor, textSizeType, textSize, size,
                    bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees
                )
            }
            25 -> {
                // Kind 25 writes every key that kind 24 reads, using the same span type codes.
                val cue = input as CaptionCue
                val bundle = Bundle()
                val charSequence = cue.text
                if (charSequence != null) {
                    bundle.putCharSequence(CaptionCue.KEY_TEXT, charSequence)
                    // Spans are gathered only from Spanned text and grouped by class in the order
                    // font, style, marker, foreground, so the list need not follow the text's own
                    // span order. Each entry is built by SpanBundler.toBundle from the text, the
                    // span, its type code and its data bundle.
                    if (charSequence is Spanned) {
                        val startKey = SpanBundler.KEY_START
                        val spanned = charSequence as Spanned
                        val arrayList: ArrayList<Bundle> = ArrayList()
                        val spans = spanned.getSpans(0, spanned.length, FontSpan::class.java)
                        for (fontSpan in spans) {
                            fontSpan.javaClass
                            val bundle2 = Bundle()
                            bundle2.putString(FontSpan.KEY_NAME, fontSpan.name)
                            bundle2.putInt(FontSpan.KEY_SIZE, fontSpan.size)
                            arrayList.add(SpanBundler.toBundle(spanned, fontSpan, 1, bundle2))
                        }
                        for (styleSpan in spanned.getSpans(0, spanned.length, StyleSpan::class.java)) {
                            styleSpan.javaClass
                            val bundle3 = Bundle()
                            bundle3.putInt(StyleSpan.KEY_STYLE, styleSpan.style)
                            bundle3.putInt(StyleSpan.KEY_FILL, styleSpan.fill)
                            bundle3.putInt(StyleSpan.KEY_POSITION, styleSpan.position)
                            arrayList.add(SpanBundler.toBundle(spanned, styleSpan, 2, bundle3))
                        }
                        for (markerSpan in spanned.getSpans(0, spanned.length, MarkerSpan::class.java)) {
                            // Marker spans carry no data, which matches kind 24 building
                            // MarkerSpan without reading any.
                            val bundle4: Bundle? = null
                            arrayList.add(SpanBundler.toBundle(spanned, markerSpan, 3, bundle4))
                        }
                        for (foregroundColorSpan in spanned.getSpans(0, spanned.length, ForegroundSpan::class.java)) {
                            foregroundColorSpan.javaClass
                            val bundle5 = Bundle()
                            bundle5.putString(ForegroundSpan.KEY_COLOR, foregroundColorSpan.color)
                            arrayList.add(SpanBundler.toBundle(spanned, foregroundColorSpan, 4, bundle5))
                        }
                        // The span list key is written only when non-empty; kind 24 then finds no
                        // list and leaves the text plain.
                        if (!arrayList.isEmpty()) {
                            bundle.putParcelableArrayList(CaptionCue.KEY_SPANS, arrayList)
                        }
                    }
                }
                // Alignment and numeric keys are written unconditionally, sentinels included, so
                // reading back through kind 24 always takes the present-key branches and restores
                // the same numbers.
                bundle.putSerializable(CaptionCue.KEY_ALIGNMENT, cue.alignment)
                bundle.putSerializable(CaptionCue.KEY_SECONDARY_ALIGNMENT, cue.secondaryAlignment)
                bundle.putFloat(CaptionCue.KEY_LINE, cue.line)
                bundle.putInt(CaptionCue.KEY_LINE_TYPE, cue.lineType)
                bundle.putInt(CaptionCue.KEY_LINE_ANCHOR, cue.lineAnchor)
                bundle.putFloat(CaptionCue.KEY_POSITION, cue.position)
                bundle.putInt(CaptionCue.KEY_POSITION_ANCHOR, cue.positionAnchor)
                bundle.putInt(CaptionCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType)
                bundle.putFloat(CaptionCue.KEY_TEXT_SIZE, cue.textSize)
                bundle.putFloat(CaptionCue.KEY_SIZE, cue.size)
                bundle.putFloat(CaptionCue.KEY_BITMAP_HEIGHT, cue.bitmapHeight)
                bundle.putBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, cue.windowColorSet)
                bundle.putInt(CaptionCue.KEY_WINDOW_COLOR, cue.windowColor)
                bundle.putInt(CaptionCue.KEY_VERTICAL_TYPE, cue.verticalType)
                bundle.putFloat(CaptionCue.KEY_SHEAR_DEGREES, cue.shearDegrees)
                val bitmap: Bitmap? = cue.bitmap
                // The bitmap is stored only as compressed PNG bytes, never as a parcelable, so
                // kind 24 restores it through its byte-decoding fallback. PNG is lossless, so the
                // quality argument 0 has no effect.
                if (bitmap != null) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // compress reports success as a boolean, and that boolean is passed to
                    // Assertions.checkState.
                    Assertions.checkState(
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            0,
                            byteArrayOutputStream
                        )
                    )
                    bundle.putByteArray(CaptionCue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray())
                }
                bundle
            }
            else -> {
                // Reads PairHolder.value and maps the single value -9223372036854775807 to 0;
                // every other value, Long.MIN_VALUE included, passes through unchanged.
                val parentId = (input as PairHolder).value
                if (parentId == -9223372036854775807L) 0L else parentId
            }
        }
    }

    /**
     * Ignores kind: every call builds a new Loader from the request and
     * EditProfileRoute.defaultValue.
     */
    override fun createLoader(textRequest: TextRequest): Loader {
        return Loader(
            textRequest,
            EditProfileRoute.defaultValue
        )
    }

    /**
     * Kinds 19 and 20 each select their own TransportRegistrar call; every other kind uses the
     * third.
     */
    override fun getComponents(componentContainer: ComponentContainer): Any {
        return when (kind) {
            19 -> TransportRegistrar.c(componentContainer)
            20 -> TransportRegistrar.b(componentContainer)
            else -> TransportRegistrar.a(componentContainer)
        }
    }

    /**
     * Both listener callbacks do nothing, whatever the kind.
     */
    override fun onReset() {
    }

    override fun onError(exception: Exception) {
    }

    /**
     * Ignores tag and the handler's kind. Logging is allowed only when the level's own kind is 6
     * or more, so a level of 5 is filtered out and 6 passes.
     */
    override fun isLoggable(level: LogLevel, tag: String): Boolean {
        return level.kind >= 6
    }

    /**
     * Each call returns a new view manager: kinds 10 and 27 have their own, and any other kind
     * gets the button manager.
     */
    override fun get(): Any {
        return when (kind) {
            10 -> CustomViewManager()
            27 -> RNGestureHandlerRootViewManager()
            else -> RNGestureHandlerButtonViewManager()
        }
    }

    /**
     * Creates a SurfaceTexture with texture name 0 and sizes its buffer to the requested width and
     * height. It then detaches the texture from its GL context before wrapping it in a Surface.
     */
    override fun onSurfaceAvailable(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(
            request.resolution.width,
            request.resolution.height
        )
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The surface is handed to the request together with the MiscUtils instance and a
        // SurfaceReleaser built from both the surface and its texture.
        request.provideSurface(
            surface,
            MiscUtils.getInstance(),
            SurfaceReleaser(0, surface, surfaceTexture)
        )
    }
}
