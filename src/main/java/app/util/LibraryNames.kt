package app.util
// media3 common util and Kotlin standard library API under the names the app's files use.

typealias Assertions = androidx.media3.common.util.Assertions

object Platform {
    /** `androidx.media3.common.util.Util.SDK_INT` */
    @JvmStatic val sdkInt: Int get() = androidx.media3.common.util.Util.SDK_INT
}

// Kotlin standard library API under the names the app's files use.
object MapUtils {
    /** `mapOf(pair)` */
    @JvmStatic
    fun <K, V> toMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)
}

object CollectionUtils {
    /** `kotlin.collections.collectionSizeOrDefault` (@PublishedApi internal) */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}

object StringUtils2 {
    /** `String.startsWith(prefix, ignoreCase)` */
    @JvmStatic
    fun startsWith(text: String?, prefix: String, ignoreCase: Boolean): Boolean = text?.startsWith(prefix, ignoreCase) == true
}

// Play services base API under the names app/util/MiscUtils.kt uses.
typealias SignInOptions = com.google.android.gms.signin.SignInOptions

/** ClientSettings' client session id (its obfuscated getter), null when none. */
val com.google.android.gms.common.internal.ClientSettings.sessionId: Int? get() = zab()

/** A message card's common part and load state under the names CardMessagePreview reads. */
val card.CardInfo.message get() = commonInfo
val card.CardInfo.state get() = loadState

/** The scroll state the picker's load-more effect reads (StoreCollectLambda): the grid's state. */
typealias ScrollHolder = androidx.compose.foundation.lazy.grid.LazyGridState
