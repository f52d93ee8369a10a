/*
 * Gathers unrelated helpers. It builds service API clients chosen by an integer kind and reads
 * size-prefixed fields from a Parcel. It turns camera ImageProxy frames into JPEG bytes or
 * Bitmaps, and builds crash and ANR records whose filenames encode their type. It also records
 * permission requests in a key-value store and provides Compose screens for switching location,
 * confirming actions, settings rows, empty states and a guide top bar. The Parcel readers share
 * one pattern: readHeaderSize gets a field's size from its header or from the int that follows,
 * and each reader then checks that size or jumps to the field's end.
 * hasPermanentlyDeniedPermission can only report true for permissions that
 * markPermissionsRequested has flagged first.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Insets
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.DimenRes
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.core.impl.utils.ExifOutputStream
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import auth.AuthApiOptions
import authapi.AccountOptions
import authapi.ProxyOptions
import authclient.AccountClientImpl
import authclient.AuthProxyClientImpl
import authclient.CredentialsClientImpl
import camera.ComboDeviceStateCallback
import camera.NoOpDeviceStateCallback
import card.CardInfo
import cardscaffold.MessageCardScaffold
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.city.site.data.Location
import com.ok.intl.feature.im.chat.ui.message.card.scaffold.unit.AvatarInfo
import com.dortefen.service.api.locale.CountryInfo
import common.AppFlags
import common.readJsonFile
import compat.ContextApi34
import datastore.KeyValueStore
import dialog.DialogController
import emoji.TextSelector
import app.geometry.EdgeInsets
import geometry.ViewBounds
import gif.GifHeaders
import gifdelay.FrameDelayRewritingSource
import gmsapi.ApiClient
import gmsapi.ConnectionCallbacks
import gmsapi.NoOptions
import gmsapi.OnConnectionFailedListener
import gmsclient.ClientSettings
import gmscommon.GmsClientBase
import gmsinternal.ConnectionListener
import googlesignin.GoogleSignInClientImpl
import icons.closeIcon
import identity.IdentityClientImpl
import image.RemoteImage
import imagesource.BufferedImageSource
import imagesource.ImageSource
import inputselector.InputSelectorState
import inputselector.syncFocus
import instrument.InstrumentData
import instrument.InstrumentType
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Objects
import kotlinx.coroutines.launch
import language.LanguageOptions
import locationswitch.LocationSwitchViewModel
import logging.LoggingClientImpl
import logging.LoggingOptions
import okio.buffer
import onboarding.BackButtonContent
import onboarding.SkipButtonContent
import org.json.JSONArray
import org.json.JSONObject
import popup.BottomDialog
import preferences.StoreName
import safeparcel.ParcelException
import sdk.SdkContext
import selector.CustomSelector
import services.ServiceClientImpl
import settings.CountBadge
import shared.CardContent
import signin.SignInClientImpl
import app.items.GenericError
import app.items.NetworkError
import app.items.ThrowableError
import state.UiState
import storage.StorageProvider
import support.ContextApi30
import support.MenuSelector
import ui.modifier.debounceClickable as clickableWithInterval
import androidx.compose.foundation.layout.WindowInsets as ComposeWindowInsets

/**
 * Holds the class that sendMessageToUnity looks up by name. The first call fills it and later
 * calls reuse it. If the lookup throws, it stays uninitialized and the next call tries again.
 */
lateinit var unityPlayer: Class<*>

/**
 * type is fixed at construction and is the only thing that decides which client buildClient
 * creates, so one instance always builds the same kind.
 */
class MiscUtils(val type: Int) {

    // Kinds 0, 2, 3 and 7 return their client directly. Kinds 4, 5, 6 and 8 are built as a
    // GmsClientBase in the inner when. Kind 1 always throws the value returned by v1_2.q(options),
    // and any other kind throws UnsupportedOperationException. If options or a callback is of the
    // wrong type, a cast fails with ClassCastException before any client exists.
    fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        connectionCallbacks: ConnectionCallbacks,
        failedListener: OnConnectionFailedListener
    ): ApiClient {
        when (type) {
            0 -> {
                // This cast is not assigned; it only checks that options has the expected type,
                // since this kind builds its settings from fixed values rather than from options.
                options as SignInOptions
                // sessionId is null when settings carries none, and the session-id key is then
                // left out of the bundle rather than stored.
                val sessionId = settings.sessionId as Int?
                val bundle = Bundle()
                // Every other entry is a fixed value: no requested account, no server client id,
                // hosted domain or log session id, and prompt mode on. Nothing in options changes
                // them.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)
                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId)
                }
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)
                // This client receives the prepared bundle in the slot where the other kinds pass
                // their typed options.
                return SignInClientImpl(context, looper, settings, bundle, connectionCallbacks, failedListener)
            }
            1 -> throw v1_2.q(options)
            2 -> {
                val authOptions = options as AuthApiOptions
                // Both listeners must be ConnectionListener instances, even though the parameters
                // are declared as the narrower callback types.
                val callbacks = connectionCallbacks as ConnectionListener
                val listener = failedListener as ConnectionListener
                return CredentialsClientImpl(context, looper, settings, authOptions, callbacks, listener)
            }
            3 -> {
                val signInOptions = options as GoogleSignInOptions
                val callbacks = connectionCallbacks as ConnectionListener
                val listener = failedListener as ConnectionListener
                return GoogleSignInClientImpl(context, looper, settings, signInOptions, callbacks, listener)
            }
            7 -> {
                options as NoOptions
                // Passes the fixed int 148 ahead of settings. The options object is only
                // type-checked and is not forwarded.
                return IdentityClientImpl(context, looper, 148, settings, connectionCallbacks, failedListener)
            }
            else -> {
                // These casts run before the inner when picks a kind. For example, with type 9 and
                // a callback that is not a ConnectionListener, the caller gets ClassCastException,
                // not the UnsupportedOperationException below.
                val callbacks = connectionCallbacks as ConnectionListener
                val listener = failedListener as ConnectionListener
                // Declaring the result as GmsClientBase lets the four kinds share one return path.
                val client: GmsClientBase = when (type) {
                    4 -> {
                        val loggingOptions = options as LoggingOptions
                        LoggingClientImpl(context, looper, settings, loggingOptions, callbacks, listener)
                    }
                    5 -> {
                        // As with kinds 6 and 8, the options are only type-checked, and the client
                        // is built from settings and listeners alone.
                        options as ProxyOptions
                        AuthProxyClientImpl(context, looper, settings, callbacks, listener)
                    }
                    6 -> {
                        options as AccountOptions
                        AccountClientImpl(context, looper, settings, callbacks, listener)
                    }
                    8 -> {
                        options as NoOptions
                        ServiceClientImpl(context, looper, settings, callbacks, listener)
                    }
                    else -> throw UnsupportedOperationException("buildClient must be implemented")
                }
                return client
            }
        }
    }

    // These functions take a Composer and a changed mask as ordinary parameters, so callers that
    // do not compose directly can still run these composables through a static entry point.
    companion object {
        /**
         * The action dialog (favorite/ComposeScreenContent kind 2 re-runs it; its first-commit body is in the
         * tree nowhere and nothing builds that kind): written as the app's alert dialog (the hub
         * app/chat/ui/ComposeUtils.kt AlertDialogContent) with [title] over [message], [firstLabel] running
         * [onFirst] and [secondLabel] running [onSecond] (each then [onDismiss]), dismissed by [onDismiss].
         * [modifier] is not read.
         */
        @JvmStatic
        fun ActionDialog(
            modifier: androidx.compose.ui.Modifier, title: String?, message: String?, firstLabel: String?, secondLabel: String?,
            onFirst: Function0<*>, onSecond: Function0<*>, onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int,
        ) {
            // Unchecked casts turn the untyped Function0 callbacks into () -> Unit. A null label
            // becomes an empty string through orEmpty. The composer is forwarded with changed
            // fixed at 0, and the caller's changed value is not used.
            @Suppress("UNCHECKED_CAST")
            app.chat.ui.ComposeUtils.alertDialogContent(
                title, true, message, null, onDismiss,
                app.dialog2.DialogButton(firstLabel.orEmpty(), onFirst as () -> Unit), app.dialog2.DialogButton(secondLabel.orEmpty(), onSecond as () -> Unit),
                null, null, composer, 0,
            )
        }

        /** ComposeCallAdapter kind 0's start host (splash view model, start route, modifier, destinations); its body is not in the tree: draws nothing. */
        @JvmStatic fun AppNavHost(splash: splash.SplashViewModel?, startRoute: String?, modifier: androidx.compose.ui.Modifier?, destinations: List<*>?, composer: androidx.compose.runtime.Composer, changed: Int) {}
        /** ComposeCallAdapter kind 7: the language list, [app.util.LanguageList]. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun LanguageList(modifier: androidx.compose.ui.Modifier, location: com.ok.intl.feature.city.site.data.Location, languages: List<*>, onSelected: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
            (@androidx.compose.runtime.Composable { app.util.LanguageList(modifier, location, languages as List<Any?>, onSelected as (String, String) -> Unit) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
        /** LocationPermissionRequest's name for [markPermissionsRequested]. */
        @JvmStatic
        suspend fun awaitPermissionChecks(permissions: List<String>) = markPermissionsRequested(permissions)

        /** SiteSwitchLambda kind 0's lowered call of [LocationSwitchContent]. */
        @JvmStatic
        fun siteSwitchContent(
            currentCountry: Pair<*, *>,
            countryInfo: CountryInfo,
            location: Location,
            onLanguageSelected: Function2<*, *, *>,
            onStayIn: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            // Wraps LocationSwitchContent in a composable lambda and calls it through the
            // (Composer, Int) function type with changed fixed at 1. onStayIn is wrapped in a
            // lambda so the untyped Function0 fits the () -> Unit parameter.
            @Suppress("UNCHECKED_CAST")
            (@Composable {
                LocationSwitchContent(
                    currentCountry as Pair<String, String>,
                    countryInfo,
                    location,
                    onLanguageSelected as (String, String) -> Unit,
                    { onStayIn() }
                )
            } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
        }
    }
}

/**
 * getDimension returns pixels, so dividing by the screen density gives dp as a Float. For example,
 * 48 px at density 3.0 becomes 16.0.
 */
@Composable
fun dimenToDp(
    @DimenRes id: Int
): Float {
    with(LocalContext.current.resources) {
        val dimenValue = getDimension(id)
        val density = LocalDensity.current.density
        return dimenValue / density
    }
}

/**
 * Pairs with the end position returned by readObjectHeader. It throws if reading stopped short of
 * that position or went past it.
 */
fun Parcel.ensureAtEnd(end: Int) {
    if (dataPosition() != end) {
        throw ParcelException("Overread allowed size end=$end", this)
    }
}

/**
 * Checks the three UiState subtypes exhaustively. NetworkError yields its cause, GenericError
 * yields its error, and ThrowableError yields null.
 */
val UiState.error: Throwable?
    get() = when (this) {
        is ThrowableError -> null
        is NetworkError -> this.cause
        is GenericError -> this.error
    }

/**
 * Returns the application context carrying the same device id and attribution tag as [context].
 */
fun applyLocaleContext(context: Context): Context {
    // applicationContext drops the caller's device id and attribution tag. Each block below
    // rebuilds the context only when the value differs from the one base already has.
    var base = context.applicationContext
    val sdkInt = Build.VERSION.SDK_INT
    // Only devices at API 34 or above have a per-context device id to copy. On lower levels this
    // step is skipped.
    if (sdkInt >= 34) {
        val deviceId = ContextApi34.getDeviceId(context)
        if (deviceId != ContextApi34.getDeviceId(base)) {
            base = ContextApi34.createDeviceContext(base, deviceId)
        }
    }
    // On API 30 to 33 this is the only adjustment made, so the result keeps the application's
    // device context.
    if (sdkInt >= 30) {
        val attributionTag = ContextApi30.getAttributionTag(context)
        // Objects.equals treats two null tags as equal, so a caller without a tag does not trigger
        // a new attribution context.
        if (!Objects.equals(attributionTag, ContextApi30.getAttributionTag(base))) {
            base = ContextApi30.createAttributionContext(base, attributionTag)
        }
    }
    return base
}

/**
 * A view with no parent returns null at once. Otherwise the view's drawing rect is translated into
 * rootView's coordinates.
 */
fun getBoundsInRoot(rootView: ViewGroup, view: View): ViewBounds? {
    if (view.parent == null) {
        return null
    }
    val rect = Rect()
    view.getDrawingRect(rect)
    try {
        // Throws IllegalArgumentException when view is not a descendant of rootView. That case is
        // logged and returns null, so callers never get coordinates in the wrong frame.
        rootView.offsetDescendantRectToMyCoords(view, rect)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        return null
    }
    // Position comes from the translated rect, but size comes from the view's own width and
    // height.
    return ViewBounds(rect.left, rect.top, view.width, view.height)
}

/**
 * Reads the system property named io.ktor.utils.io. followed by name. For example, if
 * io.ktor.utils.io.x holds "8192", the result is 8192; "abc" or a missing property returns
 * defaultValue.
 */
fun getIntProperty(defaultValue: Int, name: String): Int {
    var value: String? = null
    try {
        // A SecurityException from restricted property access is swallowed, and value stays null
        // so the default is used.
        value = System.getProperty("io.ktor.utils.io.$name")
    } catch (e: SecurityException) {
    }
    if (value != null) {
        val parsed = value.toIntOrNull()
        if (parsed != null) {
            return parsed
        }
    }
    return defaultValue
}

/**
 * Returns how much of [view] is covered by the system bars, display cutout and caption bar.
 */
fun getCoveredInsets(view: View): EdgeInsets? {
    // A view that has not been laid out, or has zero height, returns null before any insets are
    // read.
    if (view.height == 0) {
        return null
    }
    val rootView = view.rootView
    // On API 30 and above, the insets are the combined status bar, display cutout, navigation bar
    // and caption bar insets as one Insets value.
    val windowInsets: EdgeInsets? = if (Build.VERSION.SDK_INT >= 30) {
        val rootWindowInsets = rootView.rootWindowInsets
        if (rootWindowInsets != null) {
            val insets: Insets? = rootWindowInsets.getInsets(
                WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout() or
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.captionBar()
            )
            if (insets != null) {
                EdgeInsets(
                    insets.top.toFloat(),
                    insets.right.toFloat(),
                    insets.bottom.toFloat(),
                    insets.left.toFloat()
                )
            } else {
                null
            }
        } else {
            null
        }
    } else {
        val rootWindowInsets = rootView.rootWindowInsets
        if (rootWindowInsets != null) {
            // Below API 30, the system-window bottom is capped at the stable bottom inset. A
            // larger transient bottom, such as one that grows while the soft keyboard shows, is
            // not counted.
            EdgeInsets(
                rootWindowInsets.systemWindowInsetTop.toFloat(),
                rootWindowInsets.systemWindowInsetRight.toFloat(),
                Math.min(rootWindowInsets.systemWindowInsetBottom, rootWindowInsets.stableInsetBottom).toFloat(),
                rootWindowInsets.systemWindowInsetLeft.toFloat()
            )
        } else {
            null
        }
    }
    // Without root window insets, for example before the view is attached, nothing can be measured
    // and null is returned.
    if (windowInsets == null) {
        return null
    }
    val rootWidth = rootView.width.toFloat()
    val rootHeight = rootView.height.toFloat()
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    // Only the part of each window inset that reaches over the view counts. For example, a top
    // inset of 60 and a view whose visible top is at 40 gives 20. A view starting at 80 gives
    // max(-20, 0) = 0.
    val top = Math.max(windowInsets.top - rect.top, 0.0f)
    // The min term is the distance from the view's right edge to the root's right edge, as a
    // non-positive number. For example, width 300 at left 100 in a 400-wide root gives 0, so the
    // full right inset counts. If the view ends 50 short of the edge, an inset of 30 gives max(-50
    // + 30, 0) = 0.
    val right = Math.max(Math.min(view.width + rect.left - rootWidth, 0.0f) + windowInsets.right, 0.0f)
    // Works like the right side but vertically, using the view's height, its global top and the
    // root height.
    val bottom = Math.max(Math.min(view.height + rect.top - rootHeight, 0.0f) + windowInsets.bottom, 0.0f)
    val left = Math.max(windowInsets.left - rect.left, 0.0f)
    return EdgeInsets(top, right, bottom, left)
}

/**
 * Checks the whole text, from 0 to its length. An empty string gives the range 0 to 0.
 */
fun hasLinks(text: AnnotatedString): Boolean =
    text.hasLinkAnnotations(0, text.text.length)

/**
 * Shifts first and then keeps the low 5 bits, so the result is always 0 to 31, even for negative
 * hashes. For example, hash 96 with shift 5 gives 3.
 */
fun indexSegment(hash: Int, shift: Int): Int =
    hash shr shift and 0x1f

/**
 * Only these two format values count as JPEG. convertToBitmap relies on this to choose byte-array
 * decoding.
 */
fun isJpegFormat(format: Int): Boolean =
    format == 256 || format == 4101

/**
 * Returns true when a permission was requested before, is still denied and no rationale may be shown.
 */
suspend fun hasPermanentlyDeniedPermission(context: Context, permissions: List<String>): Boolean {
    // context must be an Activity, because the rationale check needs one; any other Context throws
    // ClassCastException. The loop returns at the first permission that matches, and an empty list
    // returns false.
    val activity = context as Activity
    for (permission in permissions) {
        val store: KeyValueStore = StorageProvider.instance.getStore(StoreName.MAIN, null)
        val requestedBefore = store.getBoolean(permission, false)
        // Before any request is made, the rationale check also returns false. The stored requested
        // flag is what keeps a never-asked permission from counting as permanently denied.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED &&
            requestedBefore &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        ) {
            return true
        }
    }
    return false
}

fun isEnabledFlag(): Boolean =
    AppFlags.enabled

/**
 * The type comes only from the filename prefix, and these prefixes are the ones
 * createInstrumentData and createAnrReport write. For example, "anr_log_1234.json" becomes
 * AnrReport, and an unmatched name becomes Unknown.
 */
fun instrumentDataFromFile(file: File): InstrumentData {
    val data = InstrumentData()
    val name = file.name
    data.filename = name
    data.type = when {
        name.startsWith("crash_log_") -> InstrumentType.CrashReport
        name.startsWith("shield_log_") -> InstrumentType.CrashShield
        name.startsWith("thread_check_log_") -> InstrumentType.ThreadCheck
        name.startsWith("analysis_log_") -> InstrumentType.Analysis
        name.startsWith("anr_log_") -> InstrumentType.AnrReport
        else -> InstrumentType.Unknown
    }
    // readJsonFile receives just the file's name, not its path. When it returns null, only
    // filename and type are set on the result.
    val json: JSONObject? = readJsonFile(name)
    if (json != null) {
        // A missing timestamp becomes 0, and missing string fields stay null because null is
        // passed as the fallback.
        data.timestamp = json.optLong("timestamp", 0L)
        data.appVersion = json.optString("app_version", null)
        data.reason = json.optString("reason", null)
        data.callstack = json.optString("callstack", null)
        data.featureNames = json.optJSONArray("feature_names")
    }
    return data
}

/**
 * Wraps GIF sources so that their frame delays get rewritten.
 */
fun wrapGifSource(imageSource: ImageSource, enforceMinimumFrameDelay: Boolean): ImageSource {
    // Wraps only when the flag is set and the data starts with one of the two GIF headers.
    // Otherwise the original source is returned unchanged.
    if (enforceMinimumFrameDelay) {
        val source = imageSource.source()
        if (source.rangeEquals(0L, GifHeaders.HEADER_89A) || source.rangeEquals(0L, GifHeaders.HEADER_87A)) {
            // The header check reads from one source() result. The rewriter wraps the result of a
            // second source() call, and that is buffered for the returned source.
            val rewritten = FrameDelayRewritingSource(imageSource.source()).buffer()
            return BufferedImageSource(rewritten, imageSource.fileSystem, null)
        }
    }
    return imageSource
}

/**
 * Read a Boolean flag
 */
fun Parcel.readBoolean(header: Int): Boolean {
    // The header must declare exactly 4 bytes because booleans are stored as ints. Any non-zero
    // int reads as true.
    checkSize(header, SIZE_BOOLEAN)
    return readInt() != 0
}

/**
 * Read a Byte.
 */
fun Parcel.readByte(header: Int): Byte {
    // The byte is stored as a full int, and toByte keeps its low 8 bits. For example, 300 reads as
    // 44.
    checkSize(header, SIZE_INT)
    return readInt().toByte()
}

/**
 * Read a Float.
 */
fun Parcel.readFloat(header: Int): Float {
    checkSize(header, SIZE_INT)
    return readFloat()
}

/**
 * Read a [Float] that can be null.
 */
fun Parcel.readNullableFloat(header: Int): Float? {
    // A declared size of 0 means null and nothing after the header is consumed. Any other size
    // must be exactly 4, or enforceSize throws.
    val size = readHeaderSize(header)
    if (size == 0) {
        return null
    }
    enforceSize(size, SIZE_INT)
    return readFloat()
}

/**
 * Read a [IBinder] from a parcel that can be null.
 */
fun Parcel.readNullableBinder(header: Int): IBinder? {
    // The start position is taken after the header, and any extended size int, has been read, so
    // start + size marks where this field ends.
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    val result = readStrongBinder()
    // Jumping to the recorded end leaves the parcel at the next field, however many bytes
    // readStrongBinder consumed. The Bundle, byte array, Parcelable, String and list readers below
    // follow the same pattern.
    setDataPosition(startPosition + size)
    return result
}

/**
 * Read an Int.
 */
fun Parcel.readInt(header: Int): Int {
    checkSize(header, SIZE_INT)
    return readInt()
}

/**
 * Read an [Int] that can be null.
 */
fun Parcel.readNullableInt(header: Int): Int? {
    // Same as readNullableFloat: size 0 means null, and any other size must be 4.
    val size = readHeaderSize(header)
    if (size == 0) {
        return null
    }
    enforceSize(size, SIZE_INT)
    return readInt()
}

/**
 * Read a Long.
 */
fun Parcel.readLong(header: Int): Long {
    checkSize(header, SIZE_LONG)
    return readLong()
}

/**
 * Read the size of a value that could have a variable size.
 */
fun Parcel.readHeaderSize(header: Int): Int {
    // If the high 16 bits are all ones, the real size is stored in the next int and reading it
    // moves the parcel forward. Otherwise the high 16 bits are the size. For example, header
    // 0x00040002 gives 4 without reading anything. The low 16 bits are not used here.
    if ((header and 0xFFFF0000.toInt()) != 0xFFFF0000.toInt()) {
        return (header shr 16 and 0xFFFF)
    } else {
        return readInt()
    }
}

fun sendMessageToUnity(methodName: String, message: String) {
    try {
        // The class is looked up by name only once. If the lookup fails, the exception goes to the
        // catch below and nothing is sent.
        if (!::unityPlayer.isInitialized) {
            unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
        }
        val method: Method = unityPlayer.getMethod(
            "UnitySendMessage",
            String::class.java,
            String::class.java,
            String::class.java
        )
        // The method is static, so the receiver argument is ignored. The first string names a
        // fixed target object, and methodName and message are passed through unchanged.
        method.invoke(unityPlayer, "UnityFacebookSDKPlugin", methodName, message)
    } catch (e: Exception) {
        // Every failure, whether a missing class, a missing method or an invocation error, is
        // logged and not rethrown, so callers cannot tell whether the message arrived.
        Log.e("J8.b", "Failed to send message to Unity", e)
    }
}

/**
 * Skips the current field.
 */
fun Parcel.skipField(header: Int) {
    // If the size is stored in an extended int, readHeaderSize has already read it. Adding size
    // then skips exactly the field's payload.
    val size = readHeaderSize(header)
    setDataPosition(dataPosition() + size)
}

/**
 * Stores true under each permission's own name. Nothing here sets it back to false, so once a
 * permission is flagged, hasPermanentlyDeniedPermission keeps treating it as requested.
 */
suspend fun markPermissionsRequested(permissions: List<String>) {
    for (permission in permissions) {
        val store: KeyValueStore = StorageProvider.instance.getStore(StoreName.MAIN, null)
        store.putBoolean(permission, true)
    }
}

@Composable
fun InputSelector(
    currentInputSelectorState: InputSelectorState,
    onTextAdded: (String) -> Unit,
    onMenuSelectorEvent: (Any) -> Unit
) {
    // The None state draws nothing and returns before a FocusRequester is created or any side
    // effect is registered.
    if (currentInputSelectorState == InputSelectorState.None) {
        return
    }
    val focusRequester = FocusRequester()
    // SideEffect runs after each successful composition, so syncFocus sees the current state and
    // the requester passed to the selector below.
    SideEffect { syncFocus(currentInputSelectorState, focusRequester) }
    Box(Modifier) {
        when (currentInputSelectorState) {
            is InputSelectorState.TextInput -> TextSelector(focusRequester, onTextAdded)
            is InputSelectorState.MenuPanel -> MenuSelector(focusRequester, onMenuSelectorEvent)
            is InputSelectorState.CustomPanel -> CustomSelector(currentInputSelectorState.content)
            else -> TODO()
        }
    }
}

/**
 * Returns the end position of the object whose header is read.
 */
fun Parcel.readObjectHeader(): Int {
    // The header's low 16 bits, read through toChar, must equal the fixed object marker, or the
    // call throws. readHeaderSize then gives the payload size.
    val header = readInt()
    val size = readHeaderSize(header)
    val start = dataPosition()
    if (header.toChar() == '\u4f45') {
        val end = start + size
        // end < start catches integer overflow from a huge declared size, and end > dataSize
        // catches a size past the buffer. For example, start 100 with size 40 gives end 140, which
        // is valid only if dataSize is at least 140.
        if (end < start || end > dataSize()) {
            throw ParcelException("Size read is invalid start=$start end=$end", this)
        }
        return end
    } else {
        throw ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), this)
    }
}

@Composable
fun CardMessagePreview(cardInfo: CardInfo) {
    // The preview uses a fixed avatar with an empty string, empty strings for the text fields,
    // both flags set to false and no-op callbacks. Only the card's alignment, state and content
    // come from cardInfo.
    val cardAlignment = cardInfo.message.cardAlignment
    val avatarInfo = AvatarInfo(null, "")
    MessageCardScaffold(
        cardAlignment, Modifier, false, false, avatarInfo, "", {}, null, cardInfo.state, {},
        content = { CardContent(cardInfo) }
    )
}

@Throws(CodecFailedException::class)
fun yuvImageToJpegByteArray(imageProxy: ImageProxy, cropRect: Rect?, quality: Int, rotationDegrees: Int): ByteArray {
    // Only format 35, with three planes, is accepted. Any other format throws before any buffer is
    // touched.
    if (imageProxy.format != 35) {
        throw IllegalArgumentException("Incorrect image format of the input image proxy: " + imageProxy.format)
    }
    val yPlane = imageProxy.planes[0]
    val uPlane = imageProxy.planes[1]
    val vPlane = imageProxy.planes[2]
    val yBuffer: ByteBuffer = yPlane.buffer
    val uBuffer: ByteBuffer = uPlane.buffer
    val vBuffer: ByteBuffer = vPlane.buffer
    (yBuffer as Buffer).rewind()
    (uBuffer as Buffer).rewind()
    (vBuffer as Buffer).rewind()
    // The plane buffers are rewound first so that remaining() gives the whole Y plane, including
    // any row padding.
    val ySize = yBuffer.remaining()
    // The array holds all Y bytes plus width * height / 2 bytes for the interleaved chroma. For
    // example, 640x480 with unpadded rows gives 307200 + 153600 = 460800.
    val nv21 = ByteArray(imageProxy.height * imageProxy.width / 2 + ySize)
    var position = 0
    // Copies width bytes per row, then moves to the start of the next row using rowStride. For
    // example, with width 640 and stride 768, the position goes from 640 to 768. Clamping to ySize
    // keeps the last row from moving past the buffer's end.
    for (row in 0 until imageProxy.height) {
        yBuffer.get(nv21, position, imageProxy.width)
        position += imageProxy.width
        val rowStart = yBuffer.position() - imageProxy.width
        (yBuffer as Buffer).position(Math.min(ySize, yPlane.rowStride + rowStart))
    }
    val chromaHeight = imageProxy.height / 2
    val chromaWidth = imageProxy.width / 2
    val vRowStride = vPlane.rowStride
    val uRowStride = uPlane.rowStride
    val vPixelStride = vPlane.pixelStride
    val uPixelStride = uPlane.pixelStride
    // The row buffers are one stride long. The last chroma row can be shorter than a stride, so
    // each read is clamped to the bytes that remain.
    val vRow = ByteArray(vRowStride)
    val uRow = ByteArray(uRowStride)
    // Interleave V and U samples into NV21 order
    for (row in 0 until chromaHeight) {
        vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()))
        uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()))
        var vIndex = 0
        var uIndex = 0
        for (column in 0 until chromaWidth) {
            // Writes the V sample and then the U sample for each chroma column, stepping by each
            // plane's pixel stride. For example, with pixel stride 2, indices 0, 2 and 4 are read.
            nv21[position] = vRow[vIndex]
            nv21[position + 1] = uRow[uIndex]
            position += 2
            vIndex += vPixelStride
            uIndex += uPixelStride
        }
    }
    // Builds a YuvImage with format 17 over the assembled array, and no row strides are passed.
    val yuvImage = YuvImage(nv21, 17, imageProxy.width, imageProxy.height, null)
    val stream = ByteArrayOutputStream()
    val builder = ExifData.builderForDevice()
    // EXIF starts from the frame's own image info when there is one. Rotation and the full frame
    // size are then set explicitly.
    if (imageProxy.imageInfo != null) {
        imageProxy.imageInfo.populateExifData(builder)
    }
    builder.setOrientationDegrees(rotationDegrees)
    val exifData = builder
        .setImageWidth(imageProxy.width)
        .setImageHeight(imageProxy.height)
        .build()
    val exifStream = ExifOutputStream(stream, exifData)
    // A null cropRect encodes the full frame.
    val rect = cropRect ?: Rect(0, 0, imageProxy.width, imageProxy.height)
    // compressToJpeg writes through the EXIF stream into the byte stream, and a false result
    // becomes CodecFailedException.
    if (!yuvImage.compressToJpeg(rect, quality, exifStream)) {
        throw CodecFailedException("YuvImage failed to encode jpeg.")
    }
    return stream.toByteArray()
}

@Composable
fun LocationSwitchContent(
    currentCountry: Pair<String, String>,
    countryInfo: CountryInfo,
    location: Location,
    onLanguageSelected: (String, String) -> Unit,
    onStayIn: () -> Unit
) {
    Column {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            val localId = location.localId
            // A non-null but blank localId picks countryName. Any other localId, including null,
            // picks name. If the chosen value is null, countryName is tried next and then an empty
            // string.
            var countryName = if (localId != null && localId.isBlank()) {
                location.countryName
            } else {
                location.name
            }
            if (countryName == null) {
                countryName = location.countryName ?: ""
            }
            Text(
                stringResource(2131821214, countryName),
                Modifier.align(Alignment.CenterHorizontally).padding(top = 32.dp, bottom = 16.dp),
                color = colorResource(2131099734),
                fontSize = 22.sp,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }
        Text(
            stringResource(2131821213),
            Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
            color = colorResource(2131099734),
            fontSize = 16.sp,
            style = TextStyle(textAlign = TextAlign.Center)
        )
        Text(
            stringResource(2131821215, location.countryName ?: ""),
            Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
                .padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
            color = colorResource(2131099734),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            style = TextStyle(textAlign = TextAlign.Center)
        )
        // The language list is capped at 172dp tall, and everything else in the column keeps its
        // natural height.
        LanguageList(Modifier.heightIn(max = 172.dp), location, countryInfo.languages, onLanguageSelected)
        // The stay-in link is formatted with the second element of currentCountry, and tapping it
        // calls onStayIn.
        Text(
            stringResource(2131821212, currentCountry.second),
            Modifier.fillMaxWidth().align(Alignment.CenterHorizontally).padding(16.dp)
                .clickable { onStayIn() },
            color = colorResource(2131099734),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
            style = TextStyle(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Throws if [size] differs from the expected size given as [offset].
 */
fun Parcel.enforceSize(size: Int, offset: Int) {
    // Despite its name, offset is the expected size. The message shows the actual size in both
    // decimal and hex.
    if (size != offset) {
        throw ParcelException(
            "Expected size $offset got $size (0x${Integer.toHexString(size)})",
            this
        )
    }
}

@Composable
fun LanguageList(
    modifier: Modifier,
    location: Location,
    languages: List<Any?>,
    onLanguageSelected: (String, String) -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so a height limit such as the 172dp
    // from LocationSwitchContent still applies.
    BoxWithConstraints(modifier.fillMaxWidth()) {
        LanguageOptions(languages, onLanguageSelected, location)
    }
}

fun Parcel.checkSize(header: Int, expected: Int) {
    // Reading the size may consume an extra int when the header uses the extended form, and the
    // value is then compared with expected.
    val actual = readHeaderSize(header)
    if (actual != expected) {
        throw ParcelException(
            "Expected size $expected got $actual (0x${Integer.toHexString(actual)})",
            this
        )
    }
}

@Composable
fun ImeScrollEffect(scrollState: ScrollState) {
    val scope = rememberCoroutineScope()
    // The keyboard counts as visible whenever the IME bottom inset is greater than zero pixels.
    val imeVisible = ComposeWindowInsets.ime.getBottom(LocalDensity.current) > 0
    // The effect restarts each time visibility flips. The scroll is launched in the remembered
    // scope, so a restart does not cancel an animation that is already running.
    LaunchedEffect(imeVisible) {
        if (imeVisible) {
            scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
        }
    }
}

@Composable
fun ConfirmDialogContent(
    modifier: Modifier = Modifier,
    title: String?,
    message: String,
    confirmText: String,
    cancelText: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onClose: () -> Unit
) {
    // Aligning the outer column to End puts the close icon at the trailing edge. The inner column
    // centers its own content. The bottom padding of 30dp is larger than the 16dp on the other
    // sides.
    Column(
        Modifier.fillMaxWidth().wrapContentHeight()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(16.dp, 16.dp, 16.dp, 30.dp),
        horizontalAlignment = Alignment.End
    ) {
        Icon(
            closeIcon(),
            "\u5173\u95ed",
            Modifier.size(24.dp).clickable(remember { MutableInteractionSource() }, null, onClick = onClose),
            tint = Color(0xFF333333)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null title is left out completely, so the message becomes the first item and
            // spacing starts from it.
            if (title != null) {
                Text(
                    title,
                    Modifier.fillMaxWidth(),
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                message,
                Modifier.fillMaxWidth(),
                color = Color(0xFF333333),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            // With a cancel label, two equal-weight buttons sit 12dp apart, with the outlined
            // cancel button first. Without one, only the confirm button appears, and its weight of
            // 1 still fills the row.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = if (cancelText != null) Arrangement.spacedBy(12.dp) else Arrangement.Center
            ) {
                if (cancelText != null) {
                    DialogButton(cancelText, true, { onCancel() }, Modifier.weight(1.0f))
                }
                DialogButton(confirmText, false, { onConfirm() }, Modifier.weight(1.0f))
            }
        }
    }
}

@Composable
fun DialogButton(text: String, isOutlined: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The outlined and filled styles swap the two colors. Only the outlined style adds a 2dp
    // border with the same 16dp corner shape.
    val backgroundColor = if (isOutlined) Color.White else Color(0xFF333333)
    val textColor = if (isOutlined) Color(0xFF333333) else Color.White
    val filled = modifier.height(44.dp).background(backgroundColor, RoundedCornerShape(16.dp))
    val decorated = if (isOutlined) filled.border(2.dp, Color(0xFF333333), RoundedCornerShape(16.dp)) else filled
    Box(
        decorated.clickable(remember { MutableInteractionSource() }, null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = textColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun SettingsEntryItem(
    iconRes: Int,
    title: String,
    badgeUrl: String?,
    badgeCount: Int?,
    value: String?,
    showArrow: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // The row is clickable through clickableWithInterval, which is debounceClickable imported
    // under that name. Padding is applied after the click modifier, so the padded area is
    // clickable as well.
    Column(Modifier.clickableWithInterval(onClick = onClick).padding(horizontal = 12.dp)) {
        Row(Modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(iconRes), "\u5165\u53e3\u56fe\u6807", Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
            Text(title, color = Color(0xFF111111), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.weight(1.0f))
            // && binds before ||, so the badge shows when the URL is non-blank or when a count is
            // given, even if the URL is null. The lambda passed to RemoteImage draws CountBadge
            // with the count.
            if (badgeUrl != null && badgeUrl.isNotBlank() || badgeCount != null) {
                RemoteImage(badgeUrl, "", Modifier.size(20.dp), null, { CountBadge(badgeCount) })
                Spacer(Modifier.width(3.dp))
            }
            if (value != null && value.isNotBlank()) {
                Text(value, color = Color(0xFF111111), fontSize = 14.sp)
                Spacer(Modifier.width(8.dp))
            }
            if (showArrow) {
                // In right-to-left layouts the arrow is flipped horizontally with scaleX set to
                // -1.
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                Image(
                    painterResource(2131231067),
                    "",
                    Modifier.size(24.dp).graphicsLayer { scaleX = if (isRtl) -1f else 1f }
                )
            }
        }
        if (showDivider) {
            HorizontalDivider(Modifier.padding(vertical = 8.dp), 0.5.dp, Color(0xFFF0F1F7))
        }
    }
}

@Composable
fun LocationSwitchDialog(
    currentCountry: Pair<String, String>,
    countryInfo: CountryInfo,
    location: Location,
    onLanguageSelected: (String, String) -> Unit,
    onDismissRequest: () -> Unit,
    onStayIn: () -> Unit,
    dialogController: DialogController = DialogController({ onDismissRequest() }, true)
) {
    // BottomDialog receives onDismissRequest, and the same content as siteSwitchContent is drawn
    // inside it.
    BottomDialog(onDismissRequest) {
        LocationSwitchContent(currentCountry, countryInfo, location, onLanguageSelected, onStayIn)
    }
}

@Composable
fun LocationSwitchScreen(viewModel: LocationSwitchViewModel) {
    // The three flows are collected as state, so each emission recomposes the dialog with the
    // latest values.
    val countryInfo by viewModel.countryInfo.collectAsState()
    val currentCountry by viewModel.currentCountry.collectAsState()
    val location by viewModel.location.collectAsState()
    // Keying on Unit means load runs once each time this screen enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    LocationSwitchDialog(
        currentCountry,
        countryInfo,
        location,
        { code, name -> viewModel.selectLanguage(code, name) },
        { viewModel.dismiss() },
        { viewModel.stayInCurrentCountry() }
    )
}

@Composable
fun EmptyContent(message: String? = null, topPadding: Dp = 0.dp) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(topPadding))
        Image(
            painterResource(2131231283),
            null,
            Modifier.height(120.dp).align(Alignment.CenterHorizontally),
            contentScale = ContentScale.FillHeight
        )
        Spacer(Modifier.height(20.dp))
        Text(
            message ?: stringResource(2131821287),
            Modifier.align(Alignment.CenterHorizontally),
            color = colorResource(2131099822),
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun GuideTopBar(onBackClick: () -> Unit, onSkipClick: () -> Unit, hideBack: Boolean? = null) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Row(Modifier.statusBarsPadding().fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // The Box stays in place even when the back button is hidden, so SpaceBetween keeps the
        // skip button at the trailing edge. Both null and false for hideBack show the back button.
        Box {
            if (hideBack != true) {
                IconButton(onClick = onBackClick) { BackButtonContent(isRtl) }
            }
        }
        IconButton(onClick = onSkipClick) { SkipButtonContent() }
    }
}

/**
 * Writes count question marks separated by commas. For example, 3 gives "?,?,?", and 0 or a
 * negative count writes nothing.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    for (i in 0 until count) {
        builder.append("?")
        if (i < count - 1) {
            builder.append(",")
        }
    }
}

fun createAnrReport(reason: String?, callstack: String?): InstrumentData {
    val data = InstrumentData()
    data.type = InstrumentType.AnrReport
    val context = SdkContext.applicationContext()
    val packageName = context.packageName
    var appVersion: String? = null
    try {
        // An unknown package name is caught, and appVersion stays null instead of failing the
        // report.
        val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
        if (packageInfo != null) {
            appVersion = packageInfo.versionName
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    data.appVersion = appVersion
    data.reason = reason
    data.callstack = callstack
    // The timestamp is in seconds, and the same value is used in the filename. For example, 1234
    // gives "anr_log_1234.json", which instrumentDataFromFile maps back to AnrReport.
    val timestamp = System.currentTimeMillis() / 1000
    data.timestamp = timestamp
    data.filename = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
    return data
}

fun createInstrumentData(throwable: Throwable?, type: InstrumentType): InstrumentData {
    val data = InstrumentData()
    data.type = type
    val context = SdkContext.applicationContext()
    val packageName = context.packageName
    val appVersion: String? = try {
        val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
        packageInfo?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    data.appVersion = appVersion
    // The reason prefers the direct cause's text. For example, A caused by B gives B's toString.
    // Without a cause, the throwable's own toString is used.
    data.reason = if (throwable == null) {
        null
    } else if (throwable.cause == null) {
        throwable.toString()
    } else {
        throwable.cause.toString()
    }
    var callstack: String? = null
    if (throwable != null) {
        val array = JSONArray()
        var current: Throwable? = throwable
        var previous: Throwable? = null
        // Walk the cause chain until it ends or points back to itself
        while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                array.put(element.toString())
            }
            previous = current
            current = current.cause
        }
        callstack = array.toString()
    }
    data.callstack = callstack
    val timestamp = System.currentTimeMillis() / 1000
    data.timestamp = timestamp
    // The prefix depends on InstrumentType's declaration order: ordinal 3, for example, gives
    // "crash_log_1234.json". Reordering the enum changes the filenames and breaks the prefix
    // lookup in instrumentDataFromFile.
    val prefix = when (type.ordinal) {
        1 -> "analysis_log_"
        2 -> "anr_log_"
        3 -> "crash_log_"
        4 -> "shield_log_"
        5 -> "thread_check_log_"
        else -> "Unknown"
    }
    data.filename = StringBuffer().append(prefix).append(timestamp.toString()).append(".json").toString()
    return data
}

fun convertToBitmap(imageProxy: ImageProxy): Bitmap {
    val format = imageProxy.format
    // Format 1 copies the plane into an ARGB_8888 bitmap, and format 35 goes through the YUV
    // converter. The two JPEG values are decoded from bytes, and any other format throws.
    if (format != 1) {
        if (format != 35) {
            if (format != 256 && format != 4101) {
                throw IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + imageProxy.format +
                        ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported"
                )
            }
            if (!isJpegFormat(imageProxy.format)) {
                throw IllegalArgumentException("Incorrect image format of the input image proxy: " + imageProxy.format)
            }
            val buffer = imageProxy.planes[0].buffer
            val capacity = buffer.capacity()
            val bytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(bytes)
            // A null decode result becomes UnsupportedOperationException, so callers never receive
            // a null Bitmap.
            return BitmapFactory.decodeByteArray(bytes, 0, capacity, null)
                ?: throw UnsupportedOperationException("Decode jpeg byte array failed")
        }
        return ImageProcessingUtil.convertYUVToBitmap(imageProxy)
    }
    val bitmap = Bitmap.createBitmap(imageProxy.width, imageProxy.height, Bitmap.Config.ARGB_8888)
    (imageProxy.planes[0].buffer as Buffer).rewind()
    ImageProcessingUtil.copyByteBufferToBitmap(bitmap, imageProxy.planes[0].buffer, imageProxy.planes[0].rowStride)
    return bitmap
}

/**
 * Read a [Bundle] that can be null.
 */
fun Parcel.readNullableBundle(header: Int): Bundle? {
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    // The Bundle is read from the current position. The jump that follows puts the parcel at this
    // field's end, whatever readBundle consumed.
    val result = readBundle()
    setDataPosition(startPosition + size)
    return result
}

/**
 * Read an [ByteArray] that can be null.
 */
fun Parcel.readNullableByteArray(header: Int): ByteArray? {
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    // A present but empty array still has a non-zero size because of its length prefix, so only
    // size 0 gives null.
    val result = createByteArray()
    setDataPosition(startPosition + size)
    return result
}

fun createDeviceStateCallback(callbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
    // An empty list gives a no-op callback and a single entry is returned as is. Two or more
    // entries are wrapped in ComboDeviceStateCallback.
    if (callbacks.isEmpty()) {
        return NoOpDeviceStateCallback()
    }
    if (callbacks.size == 1) {
        return callbacks[0]
    }
    return ComboDeviceStateCallback(callbacks)
}

/**
 * Read a Parcelable that can be null.
 */
fun <T : Parcelable?> Parcel.readNullableParcelable(
    header: Int,
    creator: Parcelable.Creator<T>
): T? {
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    // The creator reads straight from this parcel. The position is then moved to start + size, so
    // a creator that reads too few or too many bytes does not shift the next field.
    val result = creator.createFromParcel(this)
    setDataPosition(startPosition + size)
    return result
}

/**
 * Read a [String] that can be null.
 */
fun Parcel.readNullableString(header: Int): String? {
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    // Size 0 from the header is the only null case here. The string's own encoding is read by
    // readString.
    val result = readString()
    setDataPosition(startPosition + size)
    return result
}

/**
 * Read an Array of [String] that can be null.
 */
fun Parcel.readNullableStringList(header: Int): ArrayList<String>? {
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    // The whole list is read by createStringArrayList, and the jump then confirms the field's end
    // position.
    val result = createStringArrayList()
    setDataPosition(startPosition + size)
    return result
}

/**
 * Read an Array of [T] that can be null.
 */
fun <T> Parcel.readNullableTypedArray(
    header: Int,
    creator: Parcelable.Creator<T>
): Array<T?>? {
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    // The elements are built through creator, and the resulting array may itself contain null
    // entries.
    val result = createTypedArray(creator)
    setDataPosition(startPosition + size)
    return result
}

/**
 * Read a List of [T] that can be null .
 */
fun <T> Parcel.readNullableTypedList(
    header: Int,
    creator: Parcelable.Creator<T>
): java.util.ArrayList<T>? {
    val size = readHeaderSize(header)
    val startPosition = dataPosition()
    if (size == 0) {
        return null
    }
    // Works like readNullableTypedArray but returns a list.
    val result = createTypedArrayList(creator)
    setDataPosition(startPosition + size)
    return result
}

/**
 * Booleans are written as ints, so a boolean field takes 4 bytes.
 */
private const val SIZE_BOOLEAN = 4

/**
 * This size is used for int, byte, float and nullable int and float fields, since all are stored
 * in one int-sized slot.
 */
private const val SIZE_INT = 4

/**
 * A long field must declare exactly 8 bytes, or readLong throws through checkSize.
 */
private const val SIZE_LONG = 8
