/*
 * Groups stateless helpers: merging two property sets into a Snapshot, writing EXIF flash tags,
 * mapping integer codes to names or other codes, one-call wrappers over a Holder's properties, and
 * small string builders. For merging, mergeChanges starts a builder from the changes and calls
 * mergeEntry for every original key. mergeEntry uses merge2 to combine two range values. Most name
 * mappers return the text "null" for an unknown code. normalizeCode and categoryTag throw
 * NullPointerException through failUnreachable instead. The object keeps no state of its own.
 */
package app.mapbuffer

import app.callback.HolderCallback
import app.chat.util2.Settings2
import app.codec2.ConfigStore
import app.codec2.Holder
import app.codec2.Key
import app.codec2.KeyConstants
import app.codec2.Keys
import app.codec2.Properties
import app.codec2.PropertiesBuilder
import app.codec2.Snapshot
import app.codec2.Value
import app.codec2.FlashSource
import app.compose.Composer
import app.exif.ExifTags
import app.format.HashHelper
import app.logging.Logger2
import app.range.Range
import app.util.EnumOrdinals
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

/**
 * Helpers for merging property sets, writing EXIF flash tags, naming state codes
 * and building strings.
 */
object ListToStringFormatter {

    /**
     * Appends start, separator, end and suffix in that order; each Date is written through its
     * toString.
     */
    fun appendDateRange(
        builder: StringBuilder,
        start: Date,
        separator: String,
        end: Date,
        suffix: String
    ) {
        builder.append(start).append(separator).append(end).append(suffix)
    }

    /**
     * Returns Snapshot.EMPTY only when both sides are null. Otherwise the builder begins from the
     * changes, or empty if there are none, and every original key is then put into it. Keys found
     * only in the changes are left as the builder received them.
     */
    fun mergeChanges(
        originalProperties: Properties?,
        changesProperties: Properties?
    ): Snapshot {
        if (originalProperties == null && changesProperties == null) return Snapshot.EMPTY

        val builder = changesProperties?.let { PropertiesBuilder.from(it) } ?: PropertiesBuilder.create()
        originalProperties?.keys()?.forEach { key ->
            mergeEntry(builder, changesProperties, originalProperties, key)
        }
        return Snapshot.from(builder)
    }

    /**
     * Codes 1 to 5 map by value even though the cases list 4 before 3; any other code, including
     * 0, yields the text "null" rather than throwing.
     */
    fun valueTypeName(typeCode: Int): String = when (typeCode) {
        1 -> "BOOL"
        2 -> "INT"
        4 -> "STRING"
        3 -> "DOUBLE"
        5 -> "MAP"
        else -> "null"
    }

    fun networkTypeName(typeCode: Int): String = when (typeCode) {
        1 -> "NOT_REQUIRED"
        2 -> "CONNECTED"
        3 -> "UNMETERED"
        4 -> "NOT_ROAMING"
        5 -> "METERED"
        6 -> "TEMPORARILY_UNMETERED"
        else -> "null"
    }

    /**
     * The codes 3, 4 and 6 named here are exactly the ones isFinished treats as finished.
     */
    fun workStateName(stateCode: Int): String = when (stateCode) {
        1 -> "ENQUEUED"
        2 -> "RUNNING"
        3 -> "SUCCEEDED"
        4 -> "FAILED"
        5 -> "BLOCKED"
        6 -> "CANCELLED"
        else -> "null"
    }

    /**
     * Copies the entry for [key] from [originalProperties] into [builder]. For [Keys.RANGE]
     * both ranges are merged field by field, preferring the values of [originalProperties].
     */
    fun mergeEntry(
        builder: PropertiesBuilder,
        changesProperties: Properties?,
        originalProperties: Properties?,
        key: Key,
    ) {
        // For Keys.RANGE the original property set must be non-null; otherwise the !! throws
        // NullPointerException.
        if (key == Keys.RANGE) {
            val originalRange = originalProperties!!.getOrDefault(key, null) as Range?
            val changesRange = changesProperties?.getOrDefault(key, null) as Range?
            val value = originalProperties.valueOf(key)
            // Range choice: if both ranges are present they go through merge2; if only the changes
            // range exists it is used as is; otherwise the original range is kept, which may
            // itself be null.
            val mergedRange: Range? = if (changesRange != null) {
                if (originalRange != null) {
                    merge2(originalRange, changesRange)
                } else {
                    changesRange
                }
            } else {
                originalRange
            }
            builder.put(key, value, mergedRange)
        } else {
            // Non-range keys copy both the value and the stored object from the original set.
            builder.put(key, originalProperties!!.valueOf(key), originalProperties.get(key))
        }
    }

    /**
     * Wraps a reference built from the receiver class, property name, JVM signature and flags into
     * a KMutableProperty1 through the given factory.
     */
    fun createMutableProperty(
        receiver: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: ReflectionFactory,
    ): KMutableProperty1<*, *> = factory.mutableProperty1(
        MutablePropertyReference1Impl(receiver, name, signature, flags),
    )

    /** Sets the Flash tag, plus LightSource when bit 0 of the flash value is set. */
    fun addFlashExif(
        flashInfo: FlashSource,
        exifTags: ExifTags
    ) {
        // State 1 returns before any mapping, so nothing is written or logged for it.
        val state = flashInfo.flashState()
        if (state == 1) return
        // The flash value is chosen by the state's ordinal, not the raw state: ordinal 1 gives 32,
        // 2 gives 0 and 3 gives 1. Any other ordinal logs the raw state's name and returns without
        // writing tags.
        val flashValue = when (EnumOrdinals.ordinal(state)) {
            1 -> 32
            2 -> 0
            3 -> 1
            else -> {
                Logger2.warn("ExifData", "Unknown flash state: " + when (state) {
                    1 -> "UNKNOWN"
                    2 -> "NONE"
                    3 -> "READY"
                    4 -> "FIRED"
                    else -> "null"
                })
                return
            }
        }
        val exifMap = exifTags.attributes
        // Only an odd flash value adds LightSource. For example, ordinal 3 gives 1, so LightSource
        // is set to 4 and then Flash is set to 1.
        if (flashValue and 1 == 1) {
            exifTags.setAttribute("LightSource", 4.toString(), exifMap)
        }
        // Both tags are written into the same attributes map read once above.
        exifTags.setAttribute("Flash", flashValue.toString(), exifMap)
    }

    /**
     * Shifts codes 0 to 8 up by one, e.g. 3 becomes 4. Any other code throws
     * IllegalArgumentException, with its message built by HashHelper.concatIntString.
     */
    fun toProtoValue(typeCode: Int): Int {
        return when (typeCode) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            else -> throw IllegalArgumentException(HashHelper.concatIntString(typeCode, "Unknown enum value: "))
        }
    }

    /**
     * Each Holder helper from here down calls properties() again and forwards exactly one call, so
     * it acts on whatever set the holder returns at that moment.
     */
    fun containsKey(holder: Holder, key: Key): Boolean =
        holder.properties().containsKey(key)

    fun applyCallback(holder: Holder, callback: HolderCallback) {
        holder.properties().visit(callback)
    }

    fun getValueOf(holder: Holder, key: Key): Value =
        holder.properties().valueOf(key)

    fun getObject(holder: Holder, key: Key): Any? =
        holder.properties().get(key)

    /**
     * Forwards to getOrDefault with value passed as the default and returns that call's result.
     */
    fun putObject(holder: Holder, key: Key, value: Any?): Any? =
        holder.properties().getOrDefault(key, value)

    fun replaceValue(holder: Holder, key: Key, value: Value): Any? =
        holder.properties().getForValue(key, value)

    fun keySet(holder: Holder): Set<Key> =
        holder.properties().keys()

    fun getSetValues(holder: Holder, key: Key): Set<Value> =
        holder.properties().valuesOf(key)

    /**
     * Codes 1 to 4 pass through unchanged; every other code throws NullPointerException via
     * failUnreachable.
     */
    fun normalizeCode(code: Int): Int =
        when (code) {
            4 -> 4
            1 -> 1
            2 -> 2
            3 -> 3
            else -> failUnreachable()
        }

    /**
     * Categories 1 to 7 map to bracketed tags; anything else throws NullPointerException rather
     * than returning a fallback.
     */
    fun categoryTag(category: Int): String = when (category) {
        1 -> "[Event]"
        2 -> "[Encrypt]"
        3 -> "[Upload]"
        4 -> "[Plugin]"
        5 -> "[Lifecycle]"
        6 -> "[Policy]"
        7 -> "[Settings]"
        else -> failUnreachable()
    }

    fun getSettingsOrDefault(store: ConfigStore): Settings2 {
        // SETTINGS is looked up with Settings2.DEFAULT as the fallback; the cast throws
        // ClassCastException if the store returns another type.
        val value = store.lookup(KeyConstants.SETTINGS, Settings2.DEFAULT) as Settings2
        return value
    }

    fun concat(first: String, second: String): String =
        first + second

    /**
     * True only for codes 3, 4 and 6, which workStateName names SUCCEEDED, FAILED and CANCELLED.
     */
    fun isFinished(stateCode: Int): Boolean =
        stateCode == 3 || stateCode == 4 || stateCode == 6

    fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
        builder.append(value).append(text)
        // Returns the builder's whole contents, not just the appended part, and leaves the builder
        // modified; appendListAndString and appendDateAndString behave the same.
        return builder.toString()
    }

    fun appendListAndString(builder: StringBuilder, list: List<Any>, text: String): String {
        return builder.append(list).append(text).toString()
    }

    /**
     * Adds partA to the object's hash and multiplies by partB. For example, partA 31, hash 5 and
     * partB 31 give 1116. Int overflow wraps around without an error.
     */
    fun hashWithUser(dto: DownstreamUserDto, partA: Int, partB: Int): Int =
        (partA + dto.hashCode()) * partB

    fun hashWithDate(date: ExactDate, partA: Int, partB: Int): Int =
        (partA + date.hashCode()) * partB

    fun setUpAndGet(
        type: Int,
        composer: Composer,
        input: Boolean,
    ): Any? {
        // Input is set before type, and only then is the current value read.
        composer.setInput(input)
        composer.setType(type)
        return composer.currentValue()
    }

    /**
     * The text comes first and the builder's contents second; the builder itself is not changed.
     */
    fun concatBuilder(builder: StringBuilder, text: String): String =
        text + builder

    fun appendDateAndString(builder: StringBuilder, date: Date?, text: String): String = builder.append(date).append(text).toString()

    fun joinWithDate(
        left: String,
        middle: String,
        separator: String,
        date: ExactDate?,
        suffix: String,
    ): StringBuilder {
        // A null date is appended as the text "null".
        return StringBuilder(left).append(middle).append(separator).append(date).append(suffix)
    }

    /**
     * Each bound takes range1's value unless it is null, and precision takes range1's unless it is
     * 0. For example, range1 (null, 10, 0) and range2 (2, 20, 3) merge to (2, 10, 3).
     */
    private fun merge2(range1: Range, range2: Range): Range {
        val first = range1.first ?: range2.first
        val second = range1.second ?: range2.second
        val precision = if (range1.precision == 0) range2.precision else range1.precision
        val merged = Range(first, second, precision)
        return merged
    }

    /**
     * Output order is separator, start, infix, end, prefix, whatever the names suggest, e.g. (1,
     * 5, "..", "[", "]") gives "[1..5]".
     */
    fun formatPair(
        start: Int,
        end: Int,
        separator: String,
        infix: String,
        prefix: String,
    ): String =
        StringBuilder(separator).append(start).append(infix).append(end).append(prefix).toString()

    /**
     * Always throws NullPointerException; unlike failUnreachable it is declared to return Unit.
     */
    fun fail() {
        throw NullPointerException()
    }

    private fun failUnreachable(): Nothing = throw NullPointerException()

}
