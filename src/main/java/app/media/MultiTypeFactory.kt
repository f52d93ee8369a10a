/*
 * Adapts one class to many unrelated interfaces: subtitle format support and decoder choice,
 * settings and profile JSON parsing, a blocking HTTP request, codeword encoding, stack trace
 * trimming and several singleton or flag lookups. The constructor value kind is the only
 * per-instance state, and get(), toString() and readFlagValue() branch on it.
 * InstrumentCore.instance is shared static state that sharedInstance fills lazily under a lock. In
 * performRequest the order is fixed: merge and set the headers, then applyRequestMethod writes any
 * body, then the response code is read. The companion object holds stateless helpers for request
 * bodies, header conversion, touch velocity, city data storage and view children.
 */
package app.media

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.lifecycle.n_2

import app.AppServices
import app.broadcast.BroadcastDispatcher
import app.checks.NullChecks
import app.config.ExceptionConfig
import app.core.ChannelTypeConverters
import app.core.WebvttDecoder
import app.decoder.SubtitleDecoder
import app.decoder.SubtitleDecoderFactory
import app.dispatch3.FeatureFlags
import app.dvb.DvbDecoder
import app.encoder.EncodingState
import app.encoder.MessageEncoder
import app.exif.AppUtils
import app.extractor.ExtractorInput
import app.extractor.SeekMap
import app.extractor.UnseekableSeekMap
import app.format.Format
import app.gestures.GestureHandler
import app.holder.SingletonHolder
import app.listeners.GestureListener
import app.navigation.ItemInfo
import app.navigation.NavCallback
import app.navigation.NavDestination
import app.network.HeaderPair
import app.network.Request
import app.prefs.PrefsStore
import app.profile.InstrumentCore
import app.profile.RequestException
import app.profile.SdkContext
import app.profile.UserProfile
import app.profile.UserRegistry
import app.request.SettingsRequest
import app.settings.SettingsData
import app.settings.SettingsParser
import app.shape.BrushSpec
import app.shape.Timeline
import app.shape.TimelineBase
import app.ssa.SsaDecoder
import app.startup.Initializer
import app.subrip.SubripDecoder
import app.supply.Supplier
import app.support.SubtitleSupport
import app.ttml.TtmlDecoder
import app.tx3g.Tx3gDecoder
import app.ui.ChatComposeUtils
import app.media.MultiRoleHelperNames as MultiRoleHelper
import ui.unit.Density
import ui.unit.LayoutDirection

import com.android.volley.toolbox.a_2
import com.android.volley.toolbox.e_2
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager
import com.facebook.react.views.text.ReactTextViewManager
import com.facebook.react.views.view.d_2
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.V2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dortefen.service.api.city.CityBean
import com.dortefen.service.api.city.CityLaunguageBeanState
import com.dortefen.service.api.locale.WBLocale

import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

import javax.inject.Provider

import org.json.JSONObject

/**
 * kind selects the branch taken by get(), toString() and readFlagValue(); a value no branch names
 * falls through to each method's default.
 */
open class MultiTypeFactory(
    val kind: Int
) : Loggable, SettingsParser, SubtitleSupport, Supplier, SubtitleDecoderFactory, Initializer, MessageEncoder, BrushSpec, Provider<Any> {

    /**
     * Always produces kind 17, so get() returns the RemoteConfigManager instance, readFlagValue()
     * takes its last branch and toString() defers to super.
     */
    constructor(context: Context, handler: GestureHandler) : this(17) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(this, 1))
    }

    /**
     * Always produces kind 28, which reaches the same default branches as kind 17.
     */
    constructor(chatDetail: MultiRoleHelper.CancelClick) : this(28)

    /**
     * Accepts exactly the eight MIME types that createSubtitleDecoder and
     * getCueReplacementBehavior handle; a type added to only one of the three will throw
     * IllegalArgumentException in the others.
     */
    override fun supportsTextFormat(subtitleMimeType: Format): Boolean {
        return subtitleMimeType.sampleMimeType == "text/x-ssa" || subtitleMimeType.sampleMimeType == "text/vtt" || subtitleMimeType.sampleMimeType == "application/x-mp4-vtt" || subtitleMimeType.sampleMimeType == "application/x-subrip" || subtitleMimeType.sampleMimeType == "application/x-quicktime-tx3g" || subtitleMimeType.sampleMimeType == "application/pgs" || subtitleMimeType.sampleMimeType == "application/dvbsubs" || subtitleMimeType.sampleMimeType == "application/ttml+xml"
    }

    override fun getFiniteDurationUs(input: ExtractorInput): Long {
        return -1L
    }

    override fun onSeek(position: Long) {}

    /**
     * A null object only logs a warning and leaves the current profile as it is.
     */
    override fun handleMeResponse(jsonObject: JSONObject?) {
        if (jsonObject == null) {
            Log.w("J", "No user ID returned on Me request")
            return
        }
        // optString without a fallback gives an empty string for a missing key, while the
        // two-argument calls below give null, so only link and picture can become null Uris.
        val userNameString = jsonObject.optString("id")
        val linkString = jsonObject.optString("link", null as String?)
        val profilePic = jsonObject.optString("profile_picture", null as String?)

        val userProfile = UserProfile(
            userNameString,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            if (linkString != null) Uri.parse(linkString) else null,
            if (profilePic != null) Uri.parse(profilePic) else null
        )
        // The new profile replaces the registry's current one; the second argument is passed
        // through unchanged.
        UserRegistry.Companion.getInstance().setCurrentProfile(userProfile, true)
    }

    /**
     * Missing numeric keys take the defaults shown, but a missing "features" object makes
     * getJSONObject throw JSONException, so that key is required.
     */
    override fun parseSettings(settingsRequest: SettingsRequest, json: JSONObject): SettingsData {
        json.optInt("settings_version", 0)
        // cache_duration is in seconds; the default of 3600 gives an expiry one hour after now.
        val expiresAtSecs: Int = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60)


        var exceptionConfig: ExceptionConfig
        // Without a "session" object the event limit falls back to 8, the same default used inside
        // the object.
        if (json.has("session")) {
            val sessionConfig = json.getJSONObject("session")
            val maxCustomExceptionEvents = sessionConfig.optInt("max_custom_exception_events",8)

            exceptionConfig = ExceptionConfig(maxCustomExceptionEvents , 1)
        } else{
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events",8)

            exceptionConfig = ExceptionConfig(maxCustomExceptionEvents , 1)
        }
        val featureFlagsJson = json.getJSONObject("features")
        val collectReportsEnabled = featureFlagsJson.optBoolean("collect_reports", true)
        val collectAnrsEnabled = featureFlagsJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featureFlagsJson.optBoolean("collect_build_ids", false)
        val featureFlagData = FeatureFlags(collectReportsEnabled, collectAnrsEnabled, collectBuildIds)
        // An explicit expires_at is used as given; otherwise for example cache_duration 60 gives
        // 60 * 1000 = 60000 ms added to the current time.
        val expiresAtMillis = when {
            json.has("expires_at") -> json.optLong("expires_at")
            else -> expiresAtSecs * 1000L + System.currentTimeMillis()
        }
        return SettingsData(expiresAtMillis, exceptionConfig, featureFlagData, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDuration)
    }

    /**
     * Only size is used; layoutDirection and density have no effect on the rectangle, which runs
     * from 0 to size.
     */
    override fun createTimeline( size: Long,layoutDirection: LayoutDirection,
                                 density: Density): TimelineBase {
        return Timeline(ChatComposeUtils.createRect(0L ,size))
    }

    /**
     * Only the SSA, tx3g and DVB decoders receive the format's initialization data; a null or
     * unknown sampleMimeType reaches the else branch and throws.
     */
    override fun createSubtitleDecoder(format: Format): SubtitleDecoder {
        val mimeType = format.sampleMimeType
        val initializationData = format.initializationData
        return when (mimeType) {
            "text/x-ssa" -> SsaDecoder(initializationData)
            "text/vtt" -> WebvttDecoder(7)
            "application/x-mp4-vtt" -> SingletonHolder(24)
            "application/x-subrip" -> SubripDecoder()
            "application/ttml+xml" -> TtmlDecoder()
            "application/x-quicktime-tx3g" -> Tx3gDecoder(initializationData)
            "application/pgs" -> ChannelTypeConverters(9)
            "application/dvbsubs" -> DvbDecoder(initializationData)
            else -> throw IllegalArgumentException("Unsupported MIME type: $mimeType")
        }
    }

    /**
     * Returns 1 for the SSA, SubRip, TTML and WebVTT text types and 2 for the other four;
     * unsupported types throw, matching createSubtitleDecoder.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        val string =  format.sampleMimeType
        return when (string) {
            "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> 1
            "text/vtt" -> 1
            "application/x-mp4-vtt" ,"application/x-quicktime-tx3g", "application/pgs", "application/dvbsubs" -> 2
            else -> throw IllegalArgumentException("Unsupported MIME type: $string")
        }
    }

    /**
     * Kinds 23 to 25 build a new view manager on every call, while any other kind returns the
     * shared RemoteConfigManager instance.
     */
    override fun get(): Any {
        return when(kind){
            23 -> ReactTextViewManager()
            24 -> ReactHorizontalScrollViewManager()
            25 -> SwipeRefreshLayoutManager()
            else -> {
                val instance = RemoteConfigManager.getInstance()
                NullChecks.requireNonNull(instance)
                instance
            }
        }

    }

    /**
     * With 3000 frames, indices 0 to 511 and 2488 to 2999 are kept; arrays of 1024 or fewer are
     * returned unchanged, not copied.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        // Keep the first and the last 512 frames.
        val trimmedStackTrace = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, 512)
        System.arraycopy(
            stackTrace,
            stackTrace.size - 512,
            trimmedStackTrace,
            512,
            512
        )
        return trimmedStackTrace
    }

    /**
     * Blocks the calling thread until the response headers arrive and throws IOException on
     * network failure or when no response code can be read.
     */
    open fun performRequest(request: Request, additonalHeaders: Map<String?, String?>): a_2 {
        val url = request.url
        val map: MutableMap<String?, String?> = HashMap()
        map.putAll(additonalHeaders)
        // Request headers go in after the additional ones, so a name present in both keeps the
        // request's value.
        map.putAll(request.headers)
        val parsedUrl = URL(url)
        var connection: HttpURLConnection?
        connection = FirebasePerfUrlConnection.instrument(parsedUrl.openConnection()) as HttpURLConnection
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects())
        var timeoutMs = request.timeoutMs
        connection.setConnectTimeout(timeoutMs)
        connection.setReadTimeout(timeoutMs)
        // Set once the response body stream takes over the connection.
        var keepConnectionOpen = false
        connection.useCaches = false
        connection.doInput = true
        "https" == parsedUrl.getProtocol()
        try {
            // Headers must be set before applyRequestMethod, because writing a body connects the
            // socket and later setRequestProperty calls would throw IllegalStateException.
            for (headerName in map.keys) {
                connection.setRequestProperty(headerName, map[headerName])
            }
            applyRequestMethod(connection, request)
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // Method 4 (HEAD) and 1xx, 204 and 304 responses have no body, so the result gets
            // length -1 and null, and finally disconnects the connection.
            if (request.method == 4 || (100 <= responseCode && responseCode < 200) || responseCode == 204 || responseCode == 304) {
                val a = a_2(responseCode, toHeaderList(connection.headerFields), -1, null)
                return a
            }
            // Must be set before e_2 receives the connection, so that finally does not disconnect
            // it.
            keepConnectionOpen = true
            val response = a_2(
                responseCode,
                toHeaderList(connection.headerFields),
                connection.contentLength, e_2(connection)
            )
            return response
        } finally {
            // Runs on every exit, including thrown exceptions, so failed requests and bodiless
            // responses always release the connection.
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
        }
    }

    override fun logUnexpectedException(throwable: RequestException) {
        Log.e("J", throwable.toString() + "Got unexpected exception: ")
    }

    /**
     * The argument equals Long.MIN_VALUE + 1.
     */
    override  fun createClock(): SeekMap {
        return UnseekableSeekMap(-9223372036854775807L)
    }


    /**
     * Consumes characters until AppUtils.findBreakPosition no longer returns 5, writes a length
     * prefix when required, then writes every collected character as a position-randomised
     * codeword.
     */
    override fun encodeMessage(context: EncodingState) {
        val codeWords = java.lang.StringBuilder()
        // Reserves index 0 for the length prefix, which is filled in after the data count is
        // known.
        codeWords.append('\u0000')
        while (context.hasMoreCharacters()) {
            codeWords.append(context.currentChar())
            context.pos++
            val newMode = AppUtils.findBreakPosition(
                context.message, context.pos, 5
            )
            // Setting newEncoding to 0 and stopping lets the caller switch to the mode
            // findBreakPosition reported.
            if (newMode != 5) {
                context.newEncoding = 0
                break
            }
        }
        // dataCount excludes the reserved prefix slot, while total adds 1 for it so the symbol is
        // sized for prefix plus data.
        val dataCount = codeWords.length - 1
        val writtenCodewords = context.codewords
        val total: Int = writtenCodewords.length + dataCount + 1
        context.updateSymbolInfo(total)
        val bigCwd: Boolean = context.symbolInfo.dataCapacity - total > 0
        // The length prefix is written only when more data follows or the symbol is not full.
        if (context.hasMoreCharacters() || bigCwd) {
            // Counts up to 249 fit in one prefix character; for example 300 gives 249 + 300 / 250
            // = 250 followed by 300 % 250 = 50, and counts above 1555 throw.
            if (dataCount <= 249) codeWords.setCharAt(0, dataCount.toChar()) else if (dataCount <= 1555) {
                codeWords.setCharAt(0, (249 + dataCount / 250).toChar())
                codeWords.insert(1, (dataCount % 250).toChar())
            } else
                throw IllegalStateException("Message length not in valid ranges: $dataCount")
        }
        val length: Int = codeWords.length
        var i = 0
        // Each codeword is randomised by its position in the codeword stream.
        while (i < length) {
            // When writtenCodewords.length is 0 the offset is 149 % 255 + 1 = 150, so a character
            // of 200 becomes 350, which wraps to 350 - 256 = 94.
            val c = (codeWords[i].code + ((writtenCodewords.length + 1) * 149 % 255) + 1)
            context.writeCodeword((if (c <= 255) c else c - 256).toChar())
            i++
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
     * returned signatures array may be null.
     */
    fun getPackageSignatures(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            return packageInfo.signatures

    }

    /**
     * Only kind 20 has a fixed name; every other kind uses the default Object description.
     */
    override fun toString(): String {
        return when(kind){
            20 -> "RectangleShape"
            else -> {
                super.toString()
            }
        }

    }


    /**
     * Each branch calls get() on one class's Y field, then casts the result of a() on another
     * class; a value of a different type throws ClassCastException.
     */
    override fun readFlagValue(): Any {
        return when (kind) {
            0 -> {
                V2_2.Y.get()
                X2_2.z.a() as Boolean
            }
            1 -> {
                t3_2.Y.get()
                v3_2.a.a() as Boolean
            }
            // This branch alone reads a Long and narrows it to Int, dropping the high 32 bits.
            2 -> {
                V2_2.Y.get()
                (X2_2.R.a() as Long).toInt()
            }
            3 -> {
                d4_2.Y.get()
                f4_2.a.a() as Boolean
            }
            4 -> {
                j4_2.Y.get()
                l4_2.a.a() as Boolean
            }
            else -> {
                L3_2.Y.get()
                N3_2.b.a() as Boolean
            }
        }
    }

    /**
     * The first check avoids taking the lock once an instance exists; the second check inside the
     * lock stops two threads that both saw null from each creating an InstrumentCore.
     */
    val sharedInstance: InstrumentCore
        get() {
            val currentInstance = InstrumentCore.instance
            if (currentInstance != null) {
                return currentInstance
            }

            synchronized(MultiTypeFactory::class.java) {
                val current = InstrumentCore.instance
                if (current != null) {
                    return current
                }
                // Needs SdkContext to hold an application context before the first access.
                val broadcastDispatcher = BroadcastDispatcher.getInstance(SdkContext.getApplicationContext())
                val prefsStore = PrefsStore(21, 0.toByte())
                val created = InstrumentCore(broadcastDispatcher, prefsStore)
                InstrumentCore.instance = created
                return created
            }
        }

    /**
     * The key is "city_bean" plus the current locale's country only, so it differs from the keys
     * used by saveCityBean; a locale that is not a WBLocale throws ClassCastException.
     */
    suspend fun updateCityBean(cityBean: CityBean) {
        AppServices.afProxyProvider.write("city_bean" + (AppServices.wbLocal.getLocale() as WBLocale).country,cityBean, CityBean.serializer())
    }
    companion object{
        /** Adds the event to the tracker in raw screen coordinates.  */
        fun addTouchMovement(velocityTracker: VelocityTracker, motionEvent: MotionEvent) {
            // The offset is the difference between screen and view coordinates; for example rawX
            // 500 and x 100 give 400.
            val xOffset: Float = motionEvent.rawX - motionEvent.x
            val yOffset: Float = motionEvent.rawY - motionEvent.y
            // The event is shifted only while the tracker records it and is shifted back
            // afterwards, so the caller's event keeps its view-relative coordinates.
            motionEvent.offsetLocation(xOffset, yOffset)
            velocityTracker.addMovement(motionEvent)
            motionEvent.offsetLocation(-xOffset, -yOffset)
        }
        /**
         * Keys join the parts with no separator, for example "US", "en" and "Paris" give
         * "city_beanUSenParis"; saveCityBean builds the same key for the same arguments.
         */
        suspend fun loadCityBean(country: String,language: String,city: String): CityLaunguageBeanState.Success? {
            return AppServices.afProxyProvider.read("city_bean$country$language$city", CityLaunguageBeanState.Success.serializer())
        }
        suspend fun saveCityBean(country: String,language: String,city: String,data: CityLaunguageBeanState.Success){
            AppServices.afProxyProvider.write("city_bean$country$language$city",data, CityLaunguageBeanState.Success.serializer())
        }
        fun writeRequestBody(
            connection: HttpURLConnection,
            request: Request,
            body: ByteArray
        ) {
            // doOutput must be enabled before outputStream is requested, or the connection refuses
            // to provide one.
            connection.doOutput = true
            // A Content-Type already set from the request headers takes precedence over the
            // request's bodyContentType.
            if (!connection.getRequestProperties().containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.bodyContentType)
            }
            // Opening the output stream connects, so no request property can be changed after this
            // point.
            val out = DataOutputStream(connection.outputStream)
            out.write(body)
            out.close()
        }
        fun applyRequestMethod(
            connection: HttpURLConnection,
            request: Request
        ) {
            // Methods -1, 1, 2 and 7 may write a body, which must happen before the caller reads
            // the response code.
            when (request.method) {
                -1 -> {
                    // With method -1 and no post body, no method is set and the connection keeps
                    // HttpURLConnection's default of GET.
                    val postBody = request.postBody
                    if (postBody != null) {
                        connection.requestMethod = "POST"
                        writeRequestBody(connection, request, postBody)
                    }
                }

                0 -> connection.requestMethod = "GET"
                1 -> {
                    connection.requestMethod = "POST"
                    val body = request.body
                    if (body != null) {
                        writeRequestBody(connection, request, body)
                    }
                }

                2 -> {
                    connection.requestMethod = "PUT"
                    val body = request.body
                    if (body != null) {
                        writeRequestBody(connection, request, body)
                    }
                }

                3 -> connection.requestMethod = "DELETE"
                4 -> connection.requestMethod = "HEAD"
                5 -> connection.requestMethod = "OPTIONS"
                6 -> connection.requestMethod = "TRACE"
                7 -> {
                    connection.requestMethod = "PATCH"
                    val body = request.body
                    if (body != null) {
                        writeRequestBody(connection, request, body)
                    }
                }

                else -> throw IllegalStateException("Unknown method type.")
            }
        }
        /** Builds a header list from response header fields, skipping entries without a name.  */
        fun toHeaderList(headers: Map<String?, List<String>>): ArrayList<HeaderPair> {
            // HttpURLConnection reports the status line under a null key, which the loop skips so
            // only named headers remain.
            val result = ArrayList<HeaderPair>(headers.size)
            for (entry in headers.entries) {
                if (entry.key == null) {
                    continue
                }
                // A header with several values becomes one pair per value, for example two
                // Set-Cookie values give two pairs.
                for (v in entry.value!!) {
                    result.add(HeaderPair(entry.key!!, v))
                }
            }
            return result
        }

        /**
         * Each call generates a fresh random UUID string, so two entries for the same destination
         * and arguments still get distinct ids.
         */
        fun createBackStackEntry(
            context: Context,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: n_2,
            viewModel: NavCallback
        ): ItemInfo = ItemInfo(
            context, destination, arguments, hostLifecycleState,
            viewModel, UUID.randomUUID().toString(), null
        )

        /**
         * For a d_2 parent the index is first passed through its k method; any other ViewGroup is
         * indexed directly.
         */
        fun getChildAtIndex(parent: ViewGroup, i: Int): View {
            return if (parent is d_2) parent.getChildAt(parent.k(i)) else parent.getChildAt(i)
        }

    }

}
