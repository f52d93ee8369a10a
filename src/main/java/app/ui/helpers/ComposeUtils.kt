/*
 * Gathers unrelated static helpers in one companion: cursor copying and database header reading,
 * bit-field readers that frame-header skipping builds on, a line-based cache response reader and
 * writer that share one layout, a thread context class loader lookup, argument and index checks,
 * and a set of composable screens and controls. The composables share one pattern: each
 * parameter's change state is packed into a 3-bit group of a dirty value, the body is skipped when
 * every group reads unchanged, remembered values are rebuilt only when their inputs' bits read 4
 * or the slot holds J0.m_2.a, and scope.d gets every argument at the end. ChatInputBar drives
 * InputIconButton, InputModeToggle and SendButton, SendButton drives AddCircleButton, both of
 * those draw through SelectorIconButton, and ModalBottomSheet feeds ModalSheet, which feeds
 * BottomSheet. The cached class loader and its thread sit in two shared mutable fields that
 * getDynamiteClassLoader fills under a lock.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.helpers

import Ec.x_2
import F0.O0_2
import F0.Q0_2
import F0.W0_2
import J0.e0_2
import J0.f0_2
import J0.q_2
import J0.y_2
import J0.*
import composeruntime.d
import m4.n
import S3.b
import S3.i
import S3.u
import S3.h
import S3.t
import io.okio.x
import io.okio.p0
import io.okio.v
import io.okio.J
import app.chat.ui.a
import app.chat.ui.b
import app.chat.ui.c
import app.chat.ui.d
import e4.b
import e4.a
import e4.c
import e4.j
import c8.X
import c8.Z
import M8.a
import M8.b
import J0.h
import J0.f
import J0.N
import J0.x
import J0.S
import J0.r
import j5.p
import j5.o
import j5.v
import j5.j_2
import j5.i
import C5.k
import C5.d
import C5.e
import C5.l
import C5.m
import C5.c
import C5.i
import C5.f
import C5.g
import C5.n
import C5.o
import C5.j
import C5.X
import Id.j0
import Id.X
import Id.Y
import Id.Z
import Id.l0
import Pk.l
import Pk.m
import J1.a
import J1.X
import i1.b
import Mk.A_2
import Mk.G_2
import Mk.K_2
import V0.l_2
import V0.o_2
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebView
import platform.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.lifecycle.t_2
import androidx.work.impl.WorkDatabase
import c.L
import c1.O_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.v1_2
import com.ok.intl.feature.web.navigation.CommonWebParams
import e0.B_2
import e0.H_2
import e0.W_2
import app.chat.ui.s_2
import app.chat.ui.u_2
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity
import io.ktor.utils.io.writer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks
import m4.r_2
import app.ui.util.u0_2
import v1.h0_2
import io.okio.E_2
import io.okio.F_2

/**
 * Abstract and without instance members, so every helper is reached through the companion; the
 * TypeCheckingProcedureCallbacks members stay unimplemented here, and reportNullParameter builds
 * its messages from that interface's method and parameter names.
 */
abstract class ComposeUtils : TypeCheckingProcedureCallbacks {

    companion object {
        /** ParamsLambda kind 9 and default, DispatchLambda variants 4 and 5 (web view, view-state content, action button, config content); their bodies are not in the tree: draw nothing. */
        @JvmStatic fun ViewModelWebView(url: String?, modifier: androidx.compose.ui.Modifier?, config: app.web.WebViewConfig?, composer: androidx.compose.runtime.Composer, changed: Int) {}
        @JvmStatic fun ViewStateContent(onRetry: Function0<*>?, icon: androidx.compose.ui.graphics.vector.ImageVector?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {}
        @JvmStatic fun ActionButton(onClick: Function0<*>?, enabled: Boolean, onSecond: Function0<*>?, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {}
        @JvmStatic fun ConfigContent(visible: Boolean, onDismiss: Function0<*>?, config: app.flow3.ConfigHolder?, content: androidx.compose.runtime.internal.ComposableLambda?, composer: androidx.compose.runtime.Composer, changed: Int) {}
        /**
         * Set only by getDynamiteClassLoader. Because a null value sends the next call back into
         * the search, a lookup that found no loader is retried on every call rather than cached as
         * a miss.
         */
        @JvmField
        var cachedClassLoader: ClassLoader? = null

        /**
         * The thread named GmsDynamite once found or started. getDynamiteClassLoader searches
         * thread groups only while this is null, so later calls reuse it. It stays null when the
         * main looper thread has no thread group or when enumeration threw SecurityException.
         */
        @JvmField
        var loaderThread: Thread? = null

        // When the cursor window cannot hold every row, the rows are copied into memory
        @JvmStatic
        fun safeQuery(db: r_2, sqLiteQuery: q4.d_2, maybeCopy: Boolean): Cursor {
            // The cursor from db.n is handed back as it is unless maybeCopy is true and the cursor
            // is an AbstractWindowedCursor whose window holds fewer rows than its count.
            val cursor = db.n(sqLiteQuery, null)
            if (maybeCopy && cursor is AbstractWindowedCursor) {
                val count = cursor.count
                // Without an attached window count stands in for the window size, so no copy is
                // made. Example: 5000 rows with a 1200-row window leads to the copy, while 5000
                // rows with a 5000-row window returns the original cursor.
                val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else count
                if (rowsInWindow < count) {
                    // use closes the windowed cursor once copying ends, or if a column type
                    // throws, so the caller only ever holds the MatrixCursor, which starts with
                    // it.count as its initial capacity.
                    return cursor.use {
                        val copy = MatrixCursor(it.columnNames, it.count)
                        while (it.moveToNext()) {
                            val row = arrayOfNulls<Any>(it.columnCount)
                            val columnCount = it.columnCount
                            for (column in 0 until columnCount) {
                                // The codes are Cursor's FIELD_TYPE constants: 0 null, 1 integer,
                                // 2 float, 3 string and 4 blob. Each value is read with the getter
                                // that matches its type, so longs, doubles and byte arrays keep
                                // their types in the copy.
                                row[column] = when (it.getType(column)) {
                                    0 -> null
                                    1 -> it.getLong(column)
                                    2 -> it.getDouble(column)
                                    3 -> it.getString(column)
                                    4 -> it.getBlob(column)
                                    else -> throw IllegalStateException()
                                }
                            }
                            copy.addRow(row)
                        }
                        copy
                    }
                }
            }
            return cursor
        }

        @JvmStatic
        fun expectCharacter(input: String, position: Int, vararg expected: Char) {
            // The function returns only by throwing. O5.a_2.x() is called first, then the value
            // from O5.a_2.l is thrown. The message shows position + 1, so a mismatch at index 0
            // reads as position 1, and expected is printed with contentToString, for example [a,
            // b]. Callers must pass a position below input.length, because input[position] is read
            // to build the message.
            O5.a_2.x()
            throw O5.a_2.l(
                position,
                String.format(
                    "Expected character %s at position %d, found %s: %s", expected.contentToString(),
                    position + 1, input[position], input
                ),
                input
            )
        }

        // Reads a value that grows into the next field whenever the previous one is all ones
        @JvmStatic
        fun readBitsWithExtension(reader: S3.f_2, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
            // c3.k_2.c gets whether the widest field is at most 31 bits, which keeps each 1 shl
            // width below the Int sign bit; 31 gives a maximum of 2147483647.
            c3.k_2.c(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
            val firstMax = (1 shl firstBits) - 1
            val secondMax = (1 shl secondBits) - 1
            dg.h_2.v(dg.h_2.v(firstMax, secondMax), 1 shl thirdBits)
            // Before each read, reader.b() is compared with the field's width. If it is smaller,
            // -1 is returned instead of a partial sum, so callers must treat -1 as "not enough
            // input".
            if (reader.b() < firstBits) {
                return -1
            }
            var value = reader.i(firstBits)
            // A field adds the next one only when it equals its own all-ones maximum. With widths
            // 5, 8 and 16: a first read of 10 returns 10; 31 followed by 4 returns 35; 31, then
            // 255, then 7 returns 293. The largest possible result is 31 + 255 + 65535 = 65821.
            if (value == firstMax) {
                if (reader.b() < secondBits) {
                    return -1
                }
                val second = reader.i(secondBits)
                value += second
                if (second == secondMax) {
                    if (reader.b() < thirdBits) {
                        return -1
                    }
                    value += reader.i(thirdBits)
                }
            }
            return value
        }

        @JvmStatic
        fun readCacheResponse(source: F_2): u_2 {
            // Fields come in a fixed order from successive source.x(Long.MAX_VALUE) results: code,
            // sent time, received time, header count, then one result per header line. This
            // matches the order writeCacheResponse writes, and a non-numeric field fails at the
            // conversion.
            val code = source.x(Long.MAX_VALUE).toInt()
            val sentRequestAtMillis = source.x(Long.MAX_VALUE).toLong()
            val receivedResponseAtMillis = source.x(Long.MAX_VALUE).toLong()
            val headers = LinkedHashMap<String, MutableList<String>>()
            val headerCount = source.x(Long.MAX_VALUE).toInt()
            // headerCount counts lines, not distinct names. Repeated names are merged into one
            // list, so "Set-Cookie: a" and "set-cookie: b" both end up under "set-cookie". A count
            // of 0 gives an empty header map.
            for (index in 0 until headerCount) {
                val line = source.x(Long.MAX_VALUE)
                val colon = line.indexOf(':')
                if (colon == -1) {
                    throw IllegalArgumentException("Unexpected header: $line")
                }
                // Only the name is trimmed and lowercased with Locale.ROOT. The value keeps
                // everything after the first colon, so "Content-Type: text/html" stores "
                // text/html" with its leading space under "content-type". A later colon stays part
                // of the value.
                val name = line.substring(0, colon).trim().toString()
                val value = line.substring(colon + 1)
                val key = name.lowercase(Locale.ROOT)
                headers.getOrPut(key) { ArrayList() }.add(value)
            }
            // The last two constructor arguments are always null, and headers.toMap() passes a
            // copy, so later changes to the local map cannot reach the result.
            return u_2(code, sentRequestAtMillis, receivedResponseAtMillis, s_2(headers.toMap()), null, null)
        }

        @JvmStatic
        fun readDatabaseVersion(databaseFile: File): Int =
            FileInputStream(databaseFile).channel.use { channel ->
                val buffer = ByteBuffer.allocate(4)
                // A shared lock over the same 4 bytes is requested before reading. The read goes
                // ahead whatever tryLock returns, and closing the channel through use releases any
                // lock obtained.
                channel.tryLock(60L, 4L, true)
                channel.position(60L)
                // A file shorter than 64 bytes yields fewer than 4 bytes here, and the IOException
                // reports it. A version of 0 is returned normally.
                if (channel.read(buffer) != 4) {
                    throw IOException("Bad database header, unable to read 4 bytes at offset 60")
                }
                // read left the buffer position at 4, so rewind moves it back to 0. getInt then
                // decodes the 4 bytes in ByteBuffer's default big-endian order.
                buffer.rewind()
                buffer.getInt()
            }

        @JvmStatic
        fun resolveStyle(style: X3.f_2?, styleIds: Array<String>?, globalStyles: Map<String, X3.f_2>): X3.f_2? {
            // A null style with null ids returns null. A single id returns the shared map entry
            // itself, which may be null. Several ids fill a new X3.f_2 through a() in array order,
            // passing null for ids missing from globalStyles. An empty id array falls through and
            // returns null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]]
                }
                if (styleIds.size > 1) {
                    val chained = X3.f_2()
                    for (id in styleIds) {
                        chained.a(globalStyles[id])
                    }
                    return chained
                }
            } else {
                // A non-null style is changed in place: each looked-up entry goes to style.a in
                // array order, and the same instance is returned. With ids null or empty it comes
                // back untouched.
                if (styleIds != null && styleIds.size == 1) {
                    style.a(globalStyles[styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.a(globalStyles[id])
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun View.setViewTag(owner: L) {
            // owner is stored under a fixed tag key, so a getTag with that key on the same view
            // returns it. A second call replaces the earlier owner.
            setTag(2131362523, owner)
        }

        @JvmStatic
        fun setBackDataIfPresent(entry: e4.k_2?, backData: HashMap<*, *>) {
            // A null entry returns with nothing posted.
            if (entry == null) {
                return
            }
            val handle = entry.b()
            // Only when the key appears among the keys of handle.a, handle.b or handle.c is
            // backData wrapped by Be.a_2 and passed on. Otherwise it is dropped silently.
            // entry.b() is called again for the write rather than reusing handle.
            if ((handle.a.keys + handle.b.keys + handle.c.keys).contains("Back_Data_LiveData_Key")) {
                entry.b().b("Back_Data_LiveData_Key").j(Be.a_2(backData))
            }
        }

        @JvmStatic
        fun handleStatusResult(status: Status, result: Any?, taskSource: M8.m_2) {
            // A status.X of zero or below sends result to taskSource.b. Any positive value sends
            // taskSource.a an object built from status instead: c8.k_2 when status.Z is non-null,
            // c8.d_2 otherwise. Exactly one of the two is called per invocation.
            if (status.X <= 0) {
                taskSource.b(result)
                return
            }
            taskSource.a(if (status.Z != null) c8.k_2(status) else c8.d_2(status))
        }

        @JvmStatic
        fun skipPreamble(reader: S3.f_2) {
            // The widths handed to reader.u here add up to 11. The two reader.h() results add 5
            // and 6 more, so the total across u calls is 11, 16, 17 or 22; for example true then
            // false gives 16.
            reader.u(3)
            reader.u(8)
            val progressiveDecode = reader.h()
            val altUseOfAlpha = reader.h()
            if (progressiveDecode) {
                reader.u(5)
            }
            if (altUseOfAlpha) {
                reader.u(6)
            }
        }

        @JvmStatic
        fun skipFrameHeaders(destination: S3.f_2) {
            // readerType selects the path: 0 passes 6 to u and returns, 1 passes seven per header,
            // 2 walks the headers one by one, and any other value computes the count and does
            // nothing more.
            val readerType = destination.i(2)
            var delta = 6
            if (readerType == 0) {
                destination.u(6)
                return
            }
            var shiftCorrection = 5
            // When readBitsWithExtension runs short it returns -1, so the count becomes 0: type 1
            // then passes 0 to u and type 2 runs no passes. Example: a helper result of 4 gives 5
            // headers, and type 1 then passes 35.
            val rememberedFrameHeader = readBitsWithExtension(destination, 5, 8, 16) + 1
            if (readerType == 1) {
                destination.u(rememberedFrameHeader * 7)
            } else if (readerType == 2) {
                val altUseOfAlpha = destination.h()
                // The first flag switches three widths together. When it is true the weight is 1,
                // the check field 7 bits and the angle field 8 bits. When it is false they are 5,
                // 5 and 6, so an angle field of 36 times weight 5 gives 180.
                val altUseOfAlphaWeight = if (altUseOfAlpha) 1 else 5
                if (altUseOfAlpha) {
                    shiftCorrection = 7
                }
                if (altUseOfAlpha) {
                    delta = 8
                }
                var index = 0
                while (index < rememberedFrameHeader) {
                    val angle: Int
                    if (destination.h()) {
                        destination.u(7)
                        angle = 0
                    } else {
                        // && only evaluates the i(shiftCorrection) read when the 2-bit read gave
                        // 3. Because the weight is 1 or 5, never 0, the product is non-zero
                        // exactly when that read is non-zero.
                        if (destination.i(2) == 3 && destination.i(shiftCorrection) * altUseOfAlphaWeight != 0) {
                            destination.t()
                        }
                        angle = destination.i(delta) * altUseOfAlphaWeight
                        // Angles 0 and 180 skip this extra t() call. With weight 1, a raw 180
                        // qualifies; with weight 5, only a raw 36 reaches 180.
                        if (angle != 0 && angle != 180) {
                            destination.t()
                        }
                        destination.t()
                    }
                    // For any other angle a further h() flag is read, and when it is true index
                    // advances by 2. The loop can therefore end after fewer passes than
                    // rememberedFrameHeader.
                    if (angle != 0 && angle != 180 && destination.h()) {
                        index++
                    }
                    index++
                }
            }
        }

        /**
         * sortedWith returns a new list and leaves the receiver unchanged. Kotlin's sort is
         * stable, so entries the comparator from R.a_2(B4.a_2(15), 2) treats as equal keep their
         * input order. The cast relies on the file-wide UNCHECKED_CAST suppression.
         */
        @JvmStatic
        fun List<Any?>.sortEntries(): List<Any?> =
            sortedWith(R.a_2(B4.a_2(15), 2) as Comparator<Any?>)

        @JvmStatic
        suspend fun toChannelUserRead(
            entity: ChannelUserReadEntity,
            getUser: suspend (String) -> User
        ): ChannelUserRead {
            // getUser is awaited exactly once, with entity.a. Entity fields b through e pass
            // straight into the result in the same order. If getUser throws or is cancelled,
            // nothing is built.
            val user = getUser(entity.a)
            return ChannelUserRead(user, entity.b, entity.c, entity.d, entity.e)
        }

        @JvmStatic
        fun writeCacheResponse(response: u_2, sink: E_2) {
            // The layout mirrors readCacheResponse: code, b and c, each passed to p0 and followed
            // by v(10), then a header line count, then one key:value line per value.
            sink.p0(response.a.toLong())
            sink.v(10)
            sink.p0(response.b)
            sink.v(10)
            sink.p0(response.c)
            sink.v(10)
            val headerEntries = response.d.a.entries
            // Values are counted, not names, because every value gets its own line. A header with
            // two values adds 2, and the reader gathers those two lines back into one list.
            var headerCount = 0
            for (entry in headerEntries) {
                headerCount += entry.value.size
            }
            sink.p0(headerCount.toLong())
            sink.v(10)
            for (entry in headerEntries) {
                for (value in entry.value) {
                    // The key is written as stored, so after a round trip through
                    // readCacheResponse names come back lowercased. No space is inserted after the
                    // colon, which lets a value read with a leading space, such as " text/html",
                    // come back unchanged.
                    sink.J(entry.key)
                    sink.J(":")
                    sink.J(value)
                    sink.v(10)
                }
            }
        }

        /**
         * block must be a suspending lambda with an io.ktor WriterScope receiver. The cast is
         * unchecked, so a block of a different shape is only found out when the launched job calls
         * it.
         */
        @JvmStatic
        fun G_2.writer(
            coroutineContext: CoroutineContext,
            autoFlush: Boolean,
            block: Function2<*, *, *>
        ): io.ktor.utils.io.WriterJob {
            // Ktor's own writer: a channel filled by block in a job launched in this scope.
            return writer(coroutineContext, autoFlush, block as suspend io.ktor.utils.io.WriterScope.() -> Unit)
        }

        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (cachedClassLoader == null) {
                var thread = loaderThread
                var classLoader: ClassLoader? = null
                if (thread == null) {
                    val mainGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainGroup != null) {
                        // The group and thread search also holds the monitor of the Void class
                        // object, so it waits for any other code in the process that locks that
                        // same object.
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = mainGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                mainGroup.enumerate(groups)
                                var loaderGroup: ThreadGroup? = null
                                for (index in 0 until groupCount) {
                                    val group = groups[index]!!
                                    // The first group named dynamiteLoader directly under the main
                                    // looper thread's group is used. If there is none, a new one
                                    // is created under that group, so repeated searches keep
                                    // finding the same group.
                                    if ("dynamiteLoader" == group.name) {
                                        loaderGroup = group
                                        break
                                    }
                                }
                                if (loaderGroup == null) {
                                    loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                }
                                val threadCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                loaderGroup.enumerate(threads)
                                for (index in 0 until threadCount) {
                                    val candidate = threads[index]!!
                                    // The first thread named GmsDynamite in that group is reused.
                                    // Only if none exists is a new n8.f_2 created, given a null
                                    // context class loader and started.
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    val created = n8.f_2(loaderGroup, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                // A SecurityException leaves thread null, so the search runs again
                                // on the next call.
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    // Stored even when null. If the main looper thread had no group, thread stays
                    // null, and both the field and the result stay null.
                    loaderThread = thread
                }
                val currentThread = thread
                if (currentThread != null) {
                    synchronized(currentThread) {
                        try {
                            // loaderThread is the same thread as currentThread at this point,
                            // because either thread came from it or it was just set from thread. A
                            // thread started just above still has a null context loader, so the
                            // result stays null until something sets that thread's loader.
                            classLoader = loaderThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                // A null result is stored as null, and the next call tries again.
                cachedClassLoader = classLoader
            }
            return cachedClassLoader
        }

        @JvmStatic
        fun reportNullParameter(index: Int) {
            // The index picks the parameter name and the method name separately. Index 0 gives 'a'
            // of assertEqualTypes, 3 'a' of assertEqualTypeConstructors, 5 'subtype' of
            // assertSubtype, 8 'type' of capture and 11 'supertype' of noCorrespondingSupertype.
            // Any index above 11 falls back to 'a' of assertEqualTypes.
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            args[2] = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun BottomSheet(
            visible: Boolean,
            position: sb.a_2,
            scrimColor: Long,
            durationMillis: Int,
            dismissOnScrimClick: Boolean,
            onDismiss: Function0<Unit>,
            content: R0.c_2,
            composer: q_2,
            changed: Int
        ) {
            composer.T(-1904400649)
            // Each of the seven parameters owns a 3-bit group: visible 0xe, position 0x70,
            // scrimColor 0x380, durationMillis 0x1c00, dismissOnScrimClick 0xe000, onDismiss
            // 0x70000 and content 0x380000. A group the caller left at 0 is filled with 4 or 2
            // from the composer's answer, and a group the caller set is kept.
            var dirty = if ((changed and 6) == 0) (changed or (if (composer.h(visible)) 4 else 2)) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(scrimColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.e(durationMillis)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(dismissOnScrimClick)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.i(content)) 1048576 else 524288)
            }
            // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the value 2 in each of the
            // seven groups with bit 0 clear. The body is skipped only when every group holds its 2
            // and composer.y() is true. A single group reading 4 forces the body to run.
            if ((dirty and 0x92493) == 599186 && composer.y()) {
                composer.L()
            } else {
                composer.R(-108533797)
                val positionBits = dirty and 0x70
                val durationChanged = (dirty and 0x1c00) == 2048
                var enter: Any? = composer.H()
                val empty = J0.m_2.a
                // positionBits == 32 means the position slot read 4. Enter, exit and alignment are
                // rebuilt for a new position or when the slot holds J0.m_2.a. Enter and exit are
                // also rebuilt when the durationMillis slot reads 4 (2048).
                if (positionBits == 32 || durationChanged || enter === empty) {
                    // Each of ordinals 0 to 3 builds its enter transition from a spec that carries
                    // durationMillis, which is why a changed duration must rebuild it. Any other
                    // ordinal uses B_2.a(null, 3), which ignores the duration.
                    enter = when (position.ordinal) {
                        0 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            e0.G_2(W_2(null, e0.U_2(T0.c_2(4, bc.a_2(29)), spec), null, null, false, null, 61))
                        }
                        1 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            e0.G_2(W_2(null, e0.U_2(T0.c_2(3, sb.c_2(0)), spec), null, null, false, null, 61))
                        }
                        2 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            e0.G_2(W_2(null, e0.U_2(T0.c_2(3, bc.a_2(28)), spec), null, null, false, null, 61))
                        }
                        3 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            e0.G_2(W_2(null, e0.U_2(T0.c_2(4, bc.a_2(28)), spec), null, null, false, null, 61))
                        }
                        else -> B_2.a(null, 3)
                    }
                    // The value stored through b0 is the one H is expected to return at this same
                    // point on the next run, so the R group keys and the order of H reads must
                    // stay the same from run to run.
                    composer.b0(enter)
                }
                val enterTransition = enter as e0.G_2
                composer.q(false)
                composer.R(-108530406)
                var exit: Any? = composer.H()
                if (positionBits == 32 || durationChanged || exit === empty) {
                    // Exit transitions follow the same ordinals as enter, with their own T0.c_2
                    // arguments. The fallback B_2.b receives the duration spec directly.
                    exit = when (position.ordinal) {
                        0 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            H_2(W_2(null, e0.U_2(T0.c_2(6, bc.a_2(26)), spec), null, null, false, null, 61))
                        }
                        1 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            H_2(W_2(null, e0.U_2(T0.c_2(5, bc.a_2(27)), spec), null, null, false, null, 61))
                        }
                        2 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            H_2(W_2(null, e0.U_2(T0.c_2(5, bc.a_2(28)), spec), null, null, false, null, 61))
                        }
                        3 -> {
                            val spec = f0.f_2.k(durationMillis, 0, null, 6)
                            H_2(W_2(null, e0.U_2(T0.c_2(6, bc.a_2(28)), spec), null, null, false, null, 61))
                        }
                        else -> B_2.b(f0.f_2.k(durationMillis, 0, null, 6), 2)
                    }
                    composer.b0(exit)
                }
                val exitTransition = exit as H_2
                composer.q(false)
                composer.R(-108527226)
                var rememberedAlignment: Any? = composer.H()
                // Unlike enter and exit, alignment ignores the duration, because it depends only
                // on the ordinal. Ordinal 3 and any higher ordinal both map to V0.b_2.h.
                if (positionBits == 32 || rememberedAlignment === empty) {
                    rememberedAlignment = when (position.ordinal) {
                        0 -> V0.b_2.b
                        1 -> V0.b_2.d
                        2 -> V0.b_2.f
                        else -> V0.b_2.h
                    }
                    composer.b0(rememberedAlignment)
                }
                val alignment = rememberedAlignment as V0.c_2
                composer.q(false)
                val root = l_2.X
                // The scrim fills the c_2.c modifier and is painted with the caller's scrimColor,
                // which ModalSheet takes from its running color animation.
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c, scrimColor, O_2.a
                )
                composer.R(-108520622)
                val rememberedSource = composer.H()
                // The interaction source is created once, when the slot holds J0.m_2.a, and then
                // kept for the life of this slot whatever the inputs do.
                val interactionSource = (if (rememberedSource === empty) v1_2.w(composer) else rememberedSource) as k0.j
                composer.q(false)
                composer.R(-108518954)
                // 16384 is 4 in the dismissOnScrimClick group and 131072 is 4 in the onDismiss
                // group. A change to either rebuilds the click lambda so it never keeps a stale
                // flag or callback.
                val clickChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072)
                var rememberedClick: Any? = composer.H()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = Jh.b_2(dismissOnScrimClick, onDismiss, 2)
                    composer.b0(rememberedClick)
                }
                val onScrimClick = rememberedClick as Function0<*>
                composer.q(false)
                val clickableModifier = androidx.compose.foundation.d_2.a(
                    background, interactionSource, null, false, null, onScrimClick, 28
                )
                // Every layout node in this companion is set up the same way: when composer.O is
                // true m gets the constructor, otherwise e0 runs; then the measure policy, local
                // map and materialized modifier are applied through J0.e_2.D with the matching
                // u1.j setter. The key hash is rewritten only when O is true or the stored hash
                // differs.
                val measurePolicy = l0.p_2.e(alignment, false)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = V0.a_2.d(composer, clickableModifier)
                val constructor = u1.j.b
                composer.V()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.e0()
                }
                J0.e_2.D(composer, measurePolicy, u1.j.e)
                J0.e_2.D(composer, localMap, u1.j.d)
                val setCompositeKeyHash = u1.j.f
                if (composer.O || composer.H() != compositeKeyHash) {
                    v1_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                J0.e_2.D(composer, materialized, u1.j.c)
                composer.R(-1815001076)
                var rememberedGestures: Any? = composer.H()
                // The gesture handler has no inputs, so it is built once per slot and reused.
                if (rememberedGestures === empty) {
                    rememberedGestures = sb.d_2(2, null)
                    composer.b0(rememberedGestures)
                }
                val scrimGestures = rememberedGestures as Function2<*, *, *>
                composer.q(false)
                // The flags keep visible's group (dirty and 0xe) and add 0x30000. The content
                // lambda is wrapped by R0.h_2.b under a fixed key, so it keeps its identity from
                // run to run.
                androidx.compose.animation.a_2.b(
                    visible, o1.B_2.a(root, Unit, scrimGestures), enterTransition, exitTransition, null,
                    R0.h_2.b(-1124394795, x_2(content, 1), composer), composer, (dirty and 0xe) or 0x30000, 16
                )
                composer.q(true)
            }
            // composer.s() can return null, and scope.d is set only when it does not. The object
            // built by sb.b_2 receives every argument and the original changed value, not the
            // computed dirty value.
            val scope = composer.s()
            if (scope != null) {
                scope.d = sb.b_2(visible, position, scrimColor, durationMillis, dismissOnScrimClick, onDismiss, content, changed)
            }
        }

        @JvmStatic
        fun ChatInputBar(
            inputFieldFocusRequester: a1.p_2,
            maxLines: Int,
            onTextChanged: Function1<*, *>,
            onFocusChanged: Function1<*, *>,
            textFieldValue: J1.E_2,
            onMessageSent: Function1<*, *>,
            currentInputSelectorState: kc.g_2,
            onClickEmojiSelectorIcon: Function0<Unit>,
            onClickMenuSelectorIcon: Function0<Unit>,
            onClickLeadingIcon: Function0<Unit>,
            composer: q_2,
            changed: Int
        ) {
            // The maxLines argument is never read for layout. Whenever the body runs this becomes
            // 1, so scope.d receives 1, and only a skipped run passes the caller's value on.
            var currentMaxLines = maxLines
            composer.T(1141129705)
            // maxLines' group is set to 0x30, a fixed 3, without asking the composer. The other
            // nine parameters fill their groups from changed or from the composer, as in
            // BottomSheet.
            var dirty = (if ((changed and 6) == 0) ((if (composer.g(inputFieldFocusRequester)) 4 else 2) or changed) else changed) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onTextChanged)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onFocusChanged)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(textFieldValue)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onMessageSent)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.g(currentInputSelectorState)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onClickEmojiSelectorIcon)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onClickMenuSelectorIcon)) 67108864 else 33554432)
            }
            val allDirty = if ((0x30000000 and changed) == 0) (dirty or (if (composer.i(onClickLeadingIcon)) 536870912 else 268435456)) else dirty
            // 306783378 is 0x12492492, the value 2 in each of the ten groups with bit 0 clear, so
            // any single parameter reading 4 makes the body run.
            if ((allDirty and 0x12492493) == 306783378 && composer.y()) {
                composer.L()
            } else {
                val root = l_2.X
                val fullWidth = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                val horizontalPadding = 12f
                // The row spans the full width with 12 of horizontal padding, and c_2.g receives
                // 200 as its limit on the row's height.
                val rowModifier = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.a_2.n(fullWidth, horizontalPadding, 0.0f, 2), 0.0f, 200f, 1
                )
                val rowPolicy = l0.a0_2.a(l0.k_2.b, V0.b_2.l, composer, 54)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.n()
                val rowMaterialized = V0.a_2.d(composer, rowModifier)
                val constructor = u1.j.b
                composer.V()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.e0()
                }
                val setMeasurePolicy = u1.j.e
                J0.e_2.D(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = u1.j.d
                J0.e_2.D(composer, rowLocalMap, setLocalMap)
                val setCompositeKeyHash = u1.j.f
                if (composer.O || composer.H() != rowKeyHash) {
                    v1_2.x(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = u1.j.c
                J0.e_2.D(composer, rowMaterialized, setModifier)
                val rowScope = l0.d0_2.a
                composer.R(862983964)
                // 536870912 is 4 shifted into the onClickLeadingIcon group (mask 0x70000000). Only
                // that callback, or an empty slot, rebuilds the wrapped lambda.
                val leadingChanged = (allDirty and 0x70000000) == 536870912
                var rememberedLeading: Any? = composer.H()
                val empty = J0.m_2.a
                if (leadingChanged || rememberedLeading === empty) {
                    rememberedLeading = lc.i_2(2, onClickLeadingIcon)
                    composer.b0(rememberedLeading)
                }
                val onLeadingClick = rememberedLeading as Function0<Unit>
                composer.q(false)
                // changed 0 leaves every group to InputIconButton's own checks. The modifier is
                // null, and InputIconButton sizes its box from l_2.X.
                InputIconButton(null, 2131231204, onLeadingClick, composer, 0)
                // A weight of 1.0 gives the text field area all the row width the leading icon,
                // toggle and send button leave over.
                val weighted = g3.f_2.D(rowScope, root, 1.0f)
                val verticalPadding = 8f
                val outerModifier = androidx.compose.foundation.layout.a_2.m(weighted, horizontalPadding, verticalPadding)
                val topStart = V0.b_2.a
                val outerPolicy = l0.p_2.e(topStart, false)
                val outerKeyHash = composer.P
                val outerLocalMap = composer.n()
                val outerMaterialized = V0.a_2.d(composer, outerModifier)
                composer.V()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.e0()
                }
                J0.e_2.D(composer, outerPolicy, setMeasurePolicy)
                J0.e_2.D(composer, outerLocalMap, setLocalMap)
                if (composer.O || composer.H() != outerKeyHash) {
                    v1_2.x(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
                }
                J0.e_2.D(composer, outerMaterialized, setModifier)
                // The field background uses a fixed colour and a rounded shape with radius 12, on
                // a box that c_2.b gives 44 as a height limit, with 2 horizontal and 8 vertical
                // padding.
                val fieldModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(root, 0.0f, 44f, 1), O_2.d(4293980663L),
                        t0.f_2.a(horizontalPadding)
                    ),
                    2f, verticalPadding
                )
                val fieldPolicy = l0.p_2.e(topStart, false)
                val fieldKeyHash = composer.P
                val fieldLocalMap = composer.n()
                val fieldMaterialized = V0.a_2.d(composer, fieldModifier)
                composer.V()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.e0()
                }
                J0.e_2.D(composer, fieldPolicy, setMeasurePolicy)
                J0.e_2.D(composer, fieldLocalMap, setLocalMap)
                if (composer.O || composer.H() != fieldKeyHash) {
                    v1_2.x(fieldKeyHash, composer, fieldKeyHash, setCompositeKeyHash)
                }
                J0.e_2.D(composer, fieldMaterialized, setModifier)
                // The flags move groups to mc.b_2.a's slots: the first group is a fixed 6, the
                // focus requester goes to the second, textFieldValue to the third, onTextChanged
                // to the fourth, onFocusChanged to the fifth, maxLines to the sixth and
                // onMessageSent to the seventh. Reordering the arguments means recomputing these
                // shifts.
                val shifted = allDirty shl 3
                mc.b_2.a(
                    inputFieldFocusRequester, textFieldValue, onTextChanged, onFocusChanged, 1, onMessageSent, null, composer,
                    (shifted and 0x70) or 6 or ((allDirty shr 6) and 0x380) or (shifted and 0x1c00) or
                        (shifted and 0xe000) or ((allDirty shl 12) and 0x70000) or (shifted and 0x380000)
                )
                composer.q(true)
                composer.q(true)
                // visible is passed as false, and InputModeToggle draws nothing in that case, so
                // onClickEmojiSelectorIcon is never attached here. The flags move that callback's
                // group (bits 22 to 24) to the first group and mark visible's group with 3.
                InputModeToggle(
                    onClickEmojiSelectorIcon, false, currentInputSelectorState != kc.c_2.a, null, composer,
                    ((allDirty shr 21) and 0xe) or 0x30
                )
                // isNotBlank treats whitespace-only input as empty, so "   " shows the idle
                // buttons rather than send.
                val hasText = textFieldValue.a.X.isNotBlank()
                composer.R(863036131)
                // The send lambda captures both textFieldValue and onMessageSent. It is rebuilt
                // when textFieldValue reads 4 (16384) or onMessageSent reads 4 (131072), so it
                // never sends stale text.
                val sendChanged = ((allDirty and 0xe000) == 16384) or ((allDirty and 0x70000) == 131072)
                var rememberedSend: Any? = composer.H()
                if (sendChanged || rememberedSend === empty) {
                    rememberedSend = kc.b_2(9, onMessageSent, textFieldValue)
                    composer.b0(rememberedSend)
                }
                val onSend = rememberedSend as Function0<Unit>
                composer.q(false)
                // onClickMenuSelectorIcon becomes SendButton's onClick, and SendButton hands it to
                // AddCircleButton. (allDirty shr 24) and 0xe moves its group, bits 25 to 27, to
                // the first group.
                SendButton(onClickMenuSelectorIcon, hasText, onSend, null, composer, (allDirty shr 24) and 0xe)
                composer.q(true)
                currentMaxLines = 1
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = mc.d_2(
                    inputFieldFocusRequester, currentMaxLines, onTextChanged, onFocusChanged, textFieldValue, onMessageSent,
                    currentInputSelectorState, onClickEmojiSelectorIcon, onClickMenuSelectorIcon, onClickLeadingIcon, changed
                )
            }
        }

        @JvmStatic
        fun ProgressRing(
            modifier: o_2,
            size: Float,
            color: Long,
            trackColor: Long,
            strokeWidth: Float,
            rounded: Boolean,
            progress: Float,
            composer: q_2,
            changed: Int
        ) {
            // Both parameters are replaced inside the body: the track color becomes c1.w_2.e and
            // the stroke width 2f. The caller's values only reach scope.d when the body is
            // skipped.
            var currentTrackColor = trackColor
            var currentStrokeWidth = strokeWidth
            composer.T(-441918712)
            var dirty = if ((changed and 6) == 0) ((if (composer.g(modifier)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(size)) 32 else 16)
            }
            // 0x6c00 sets trackColor's group (0x1c00) and strokeWidth's group (0xe000) to 3
            // without asking the composer.
            dirty = (if ((changed and 0x180) == 0) (dirty or (if (composer.f(color)) 256 else 128)) else dirty) or 0x6c00
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(rounded)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.d(progress)) 1048576 else 524288)
            }
            // The skip test matches BottomSheet's: 599186 is the value 2 in each of seven groups,
            // with composer.y() required as well.
            if ((0x92493 and dirty) == 599186 && composer.y()) {
                composer.L()
            } else {
                val root = l_2.X
                currentTrackColor = c1.w_2.e
                currentStrokeWidth = 2f
                val measurePolicy = l0.p_2.e(V0.b_2.a, false)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = V0.a_2.d(composer, modifier)
                val constructor = u1.j.b
                composer.V()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.e0()
                }
                J0.e_2.D(composer, measurePolicy, u1.j.e)
                J0.e_2.D(composer, localMap, u1.j.d)
                val setCompositeKeyHash = u1.j.f
                if (composer.O || composer.H() != compositeKeyHash) {
                    v1_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                J0.e_2.D(composer, materialized, u1.j.c)
                val canvasModifier = androidx.compose.foundation.layout.c_2.i(root, size)
                composer.R(1118415643)
                // The draw lambda captures color, rounded, progress and both overridden values. It
                // is rebuilt when color reads 4 (256), rounded reads 4 (131072) or progress reads
                // 4 (1048576), so a moving progress value redraws with its new sweep.
                val drawChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x380) == 256) or
                    ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or ((dirty and 0x1c00) == 2048)
                var rememberedDraw: Any? = composer.H()
                if (drawChanged || rememberedDraw === J0.m_2.a) {
                    rememberedDraw = kb.a_2(color, rounded, progress, currentTrackColor, currentStrokeWidth)
                    composer.b0(rememberedDraw)
                }
                val onDraw = rememberedDraw as Function1<*, *>
                composer.q(false)
                F4.s_2.a(0, composer, canvasModifier, onDraw)
                composer.q(true)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = kb.b_2(modifier, size, color, currentTrackColor, currentStrokeWidth, rounded, progress, changed)
            }
        }

        @JvmStatic
        fun WebViewScreen(params: CommonWebParams, composer: q_2, changed: Int) {
            composer.T(-1595746269)
            // With a single parameter, and 3 masking bit 0 and the 2 bit, skipping needs the
            // params group to read 2 and composer.y() to be true. A caller passing changed 0 makes
            // the composer check params first.
            if (((if ((changed and 6) == 0) ((if (composer.g(params)) 4 else 2) or changed) else changed) and 3) == 2 && composer.y()) {
                composer.L()
            } else {
                val remembered = composer.H()
                // The coroutine scope is built once, from EmptyCoroutineContext, and kept in the
                // slot. Its X is passed to the content on every run.
                val coroutineScope = (
                    if (remembered === J0.m_2.a) v1_2.p(J0.L.h(EmptyCoroutineContext, composer), composer) else remembered
                    ) as y_2
                val scope = coroutineScope.X
                // isRtl is recomputed on each run from the layout-direction local, so a direction
                // change reaches the content through the new Id.c_2.
                val isRtl = composer.l(h0_2.l) == Q1.k_2.Rtl
                W0_2.a(
                    null, null, null, null, null, 0, c1.w_2.e, 0L, null,
                    R0.h_2.b(1974070068, Id.c_2(params, scope, isRtl), composer), composer, 806879232, 447
                )
            }
            val restartScope = composer.s()
            if (restartScope != null) {
                restartScope.d = Gd.f_2(params, changed, 4)
            }
        }

        @JvmStatic
        fun PrimaryButton(
            changed: Int,
            composer: q_2,
            modifier: o_2,
            text: String,
            onclick: Function0<Unit>,
            enabled: Boolean
        ) {
            composer.T(1320211428)
            // The groups follow modifier, text, enabled, onclick, not the argument order: modifier
            // 0xe, text 0x70, enabled 0x380 and onclick 0x1c00. 1170 is 2 + 16 + 128 + 1024.
            var dirty = if ((changed and 6) == 0) ((if (composer.g(modifier)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onclick)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.L()
            } else {
                val shape = t0.f_2.a(20f)
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 54f
                )
                val contentColor = c1.w_2.e
                // The three colours are read on each run through colorResource, so they follow the
                // current Context's resources, for example after a theme change.
                val disabledContainerColor = colorResource(2131099827, composer)
                val colors = F0.B_2.a(
                    colorResource(2131099822, composer), contentColor, colorResource(2131099829, composer),
                    disabledContainerColor, composer, 0
                )
                composer.R(-1679387651)
                // 2048 is 4 in onclick's group. The wrapped click is rebuilt only then, or when
                // the slot is empty.
                val clickChanged = (dirty and 0x1c00) == 2048
                var rememberedClick: Any? = composer.H()
                if (clickChanged || rememberedClick === J0.m_2.a) {
                    rememberedClick = Wb.d_2(15, onclick)
                    composer.b0(rememberedClick)
                }
                val onButtonClick = rememberedClick as Function0<*>
                composer.q(false)
                // dirty and 0x380 forwards enabled's group into the third slot of Q0_2.b, which
                // also receives enabled third. The button label comes from a lambda over text
                // built under a fixed key.
                Q0_2.b(
                    onButtonClick, buttonModifier, enabled, shape, colors, null, null, null, null,
                    R0.h_2.b(498644948, Nb.f_2(text, 1), composer), composer, (dirty and 0x380) or 0x30000000, 480
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Re.a_2(modifier, text, enabled, onclick, changed, 1)
            }
        }

        @JvmStatic
        fun ModalSheet(
            visible: Boolean,
            onDismiss: Function0<Unit>,
            config: sb.i_2,
            content: R0.c_2,
            composer: q_2,
            changed: Int
        ) {
            composer.T(305412365)
            // Groups: visible 0xe, onDismiss 0x70, config 0x380 and content 0x1c00, with the same
            // 1170 skip value as PrimaryButton.
            var dirty = if ((changed and 6) == 0) ((if (composer.h(visible)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(config)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(content)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.L()
            } else {
                composer.R(-1775298139)
                var rememberedShow: Any? = composer.H()
                val empty = J0.m_2.a
                val policy = f0_2.e
                if (rememberedShow === empty) {
                    // showState and visibleState both start false and are created once each. The
                    // effects and lambdas below share and change them, and they survive changes to
                    // visible.
                    rememberedShow = J0.e_2.y(false, policy)
                    composer.b0(rememberedShow)
                }
                val showState = rememberedShow as e0_2<Any?>
                // The slot value read through A6.b_2.q is tested against J0.m_2.a in the same way
                // as the H reads around it.
                var rememberedVisible: Any? = A6.b_2.q(-1775296283, composer, false)
                if (rememberedVisible === empty) {
                    rememberedVisible = J0.e_2.y(false, policy)
                    composer.b0(rememberedVisible)
                }
                val visibleState = rememberedVisible as e0_2<Any?>
                composer.q(false)
                composer.R(-1775294000)
                // The visible effect is rebuilt only when visible's group reads 4, and J0.L.d also
                // receives visible as its key.
                val visibleChanged = (dirty and 0xe) == 4
                var rememberedEffect: Any? = composer.H()
                if (visibleChanged || rememberedEffect === empty) {
                    rememberedEffect = sb.e_2(visible, visibleState, showState, null)
                    composer.b0(rememberedEffect)
                }
                val visibleEffect = rememberedEffect as Function2<*, *, *>
                composer.q(false)
                J0.L.d(composer, visible, visibleEffect)
                composer.R(-1775289578)
                val configBits = dirty and 0x380
                val configChanged = configBits == 256
                var rememberedHide: Any? = composer.H()
                if (configChanged || rememberedHide === empty) {
                    // onHide captures config and both states. It is rebuilt when config's group
                    // reads 4 (256), and the same instance goes to both BottomSheet and dg.h_2.a
                    // below.
                    rememberedHide = Db.f_2(config, visibleState, showState, 12)
                    composer.b0(rememberedHide)
                }
                val onHide = rememberedHide as Function0<Unit>
                var rememberedDispose: Any? = A6.b_2.q(-1775283401, composer, false)
                if (rememberedDispose === empty) {
                    rememberedDispose = Cd.i_2(visibleState, showState, 2)
                    composer.b0(rememberedDispose)
                }
                val onDispose = rememberedDispose as Function0<*>
                composer.q(false)
                J0.L.g(onDispose, composer)
                composer.R(-1775279091)
                var rememberedColor: Any? = composer.H()
                // The colour animatable starts at the transparent c1.w_2.h, with a converter built
                // for that colour's space. It is created once, so its current value carries across
                // runs.
                if (rememberedColor === empty) {
                    val transparent = c1.w_2.h
                    val initialColor = c1.w_2(transparent)
                    val colorSpace = c1.w_2.f(transparent)
                    val converter = app.lambdas.J0_2(e0.c_2.j0, A1.k_2(colorSpace, 29))
                    rememberedColor = f0.e_2(initialColor, converter, null, 12)
                    composer.b0(rememberedColor)
                }
                val scrimAnimatable = rememberedColor as f0.e_2
                composer.q(false)
                val showValue = showState.value as Boolean
                // The key works out to -1775276321.
                composer.R(-1776276321 + 1000000)
                // The scrim effect is rebuilt when config reads 4, when onDismiss reads 4 (32) or
                // when composer.i reports a different animatable. It runs again whenever
                // showState's value changes, because that value is its key.
                val scrimChanged = (configBits == 256) or composer.i(scrimAnimatable) or ((dirty and 0x70) == 32)
                var rememberedScrim: Any? = composer.H()
                if (scrimChanged || rememberedScrim === empty) {
                    val scrimEffect = sb.f_2(config, scrimAnimatable, onDismiss, showState, null)
                    composer.b0(scrimEffect)
                    rememberedScrim = scrimEffect
                }
                val scrimEffect = rememberedScrim as Function2<*, *, *>
                composer.q(false)
                J0.L.d(composer, showValue, scrimEffect)
                val sheetVisible = showState.value as Boolean
                val position = config.c
                // The colour is read from the animatable on every run, so BottomSheet receives
                // each step of the scrim animation as a new scrimColor.
                val scrimColor = (scrimAnimatable.value as androidx.compose.ui.graphics.Color).value.toLong()
                val sheetContent = R0.h_2.b(-1519523089, ic.k_2(content, 1), composer)
                // BottomSheet is driven by showState, not by the visible argument. 1572864 is 3 in
                // the content group and 0 elsewhere, so BottomSheet checks the other six
                // parameters itself. Position, duration and dismiss-on-click come from config.c,
                // config.e and config.b.
                BottomSheet(sheetVisible, position, scrimColor, config.e, config.b, onHide, sheetContent, composer, 1572864)
                dg.h_2.a(false, onHide, composer, 0, 1)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Qe.b_2(visible, onDismiss, config, content, changed, 5)
            }
        }

        @JvmStatic
        fun errorResult(request: j5.i_2, throwable: Throwable): j5.d_2 {
            // The first non-null image wins. For a j5.o_2 the order is request.p, defaults.j_2,
            // request.o, then defaults.i; for any other throwable it is request.o, then
            // request.v.i. If every source returns null the result carries a null image.
            var image: T4.k_2?
            if (throwable is j5.o_2) {
                image = request.p.invoke(request) as T4.k_2?
                val defaults = request.v
                if (image == null) {
                    image = defaults.j_2.invoke(request) as T4.k_2?
                }
                if (image == null) {
                    image = request.o.invoke(request) as T4.k_2?
                    if (image == null) {
                        image = defaults.i.invoke(request) as T4.k_2?
                    }
                }
            } else {
                image = request.o.invoke(request) as T4.k_2?
                if (image == null) {
                    image = request.v.i.invoke(request) as T4.k_2?
                }
            }
            return j5.d_2(image, request, throwable)
        }

        @JvmStatic
        fun InputIconButton(modifier: o_2?, iconRes: Int, onClick: Function0<Unit>, composer: q_2, changed: Int) {
            composer.T(-1760173531)
            // changed or 6 fills the modifier group without asking, so the modifier never makes
            // the body run. 146 is 2 + 16 + 128 for the modifier, iconRes and onClick groups.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(iconRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 256 else 128)
            }
            val currentModifier: o_2?
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
                // When skipped, the caller's modifier passes through. When the body runs, scope.d
                // receives l_2.X instead.
                currentModifier = modifier
            } else {
                val root = l_2.X
                // The box is built from l_2.X rather than from the modifier argument, and c_2.j
                // gives it 24 and 60.
                val boxModifier = androidx.compose.foundation.layout.c_2.j(root, 24f, 60f)
                val measurePolicy = l0.p_2.e(V0.b_2.a, false)
                val compositeKeyHash = composer.P
                val localMap = composer.n()
                val materialized = V0.a_2.d(composer, boxModifier)
                val constructor = u1.j.b
                composer.V()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.e0()
                }
                J0.e_2.D(composer, measurePolicy, u1.j.e)
                J0.e_2.D(composer, localMap, u1.j.d)
                val setCompositeKeyHash = u1.j.f
                if (composer.O || composer.H() != compositeKeyHash) {
                    v1_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                J0.e_2.D(composer, materialized, u1.j.c)
                val centered = androidx.compose.foundation.layout.b_2.a.a(root, V0.b_2.e)
                composer.R(-1685710113)
                // 256 is 4 in onClick's group. The wrapped click is rebuilt only then, or when the
                // slot is empty, and the icon is drawn from a lambda over iconRes.
                val clickChanged = (dirty and 0x380) == 256
                var rememberedClick: Any? = composer.H()
                if (clickChanged || rememberedClick === J0.m_2.a) {
                    rememberedClick = lc.i_2(4, onClick)
                    composer.b0(rememberedClick)
                }
                val onIconClick = rememberedClick as Function0<*>
                composer.q(false)
                Q0_2.g(
                    onIconClick, centered, false, null, null,
                    R0.h_2.b(-1457746296, mc.e_2(iconRes), composer), composer, 196608, 28
                )
                composer.q(true)
                currentModifier = root
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Hb.b_2(currentModifier, iconRes, onClick, changed, 3)
            }
        }

        @JvmStatic
        fun ObserveResumeEffect(keys: List<*>, event: androidx.lifecycle.m_2?, composer: q_2, changed: Int) {
            var currentEvent = event
            composer.T(1533427666)
            // event's group is set to 0x30 without asking, and 18 is 2 + 16. So only keys and
            // composer.y() decide whether the body is skipped.
            if (((((if ((changed and 6) == 0) ((if (composer.i(keys)) 4 else 2) or changed) else changed) or 0x30) and 0x13) == 18) && composer.y()) {
                composer.L()
            } else {
                // The body always uses ON_RESUME, whatever event was passed. The caller's event
                // only reaches scope.d on a skipped run.
                currentEvent = androidx.lifecycle.m_2.ON_RESUME
                composer.R(-67706430)
                // keys are checked with composer.g on every run, independently of the dirty bits.
                // A changed list rebuilds the observer, and because the effect below is keyed on
                // the observer, it is re-registered.
                val keysChanged = composer.g(keys)
                var rememberedObserver: Any? = composer.H()
                val empty = J0.m_2.a
                if (keysChanged || rememberedObserver === empty) {
                    rememberedObserver = D7.l_2(0, currentEvent, keys)
                    composer.b0(rememberedObserver)
                }
                val observer = rememberedObserver as androidx.lifecycle.r_2
                composer.q(false)
                // The lifecycle is taken from the S2.e_2.a local on each run, so a new owner also
                // rebuilds the effect.
                val lifecycle = (composer.l(S2.e_2.a) as t_2).lifecycle
                composer.R(-67685064)
                val effectChanged = composer.i(lifecycle) or composer.i(observer)
                var rememberedEffect: Any? = composer.H()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = Bc.j(7, lifecycle, observer)
                    composer.b0(rememberedEffect)
                }
                val effect = rememberedEffect as Function1<*, *>
                composer.q(false)
                J0.L.a(lifecycle, observer, effect, composer)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Ac.g_2(keys, currentEvent, changed, 4)
            }
        }

        @JvmStatic
        fun ModalBottomSheet(
            modifier: o_2?,
            visible: Boolean,
            config: sb.i_2?,
            onDismiss: Function0<Unit>,
            content: R0.c_2,
            composer: q_2,
            changed: Int,
            defaults: Int
        ) {
            var currentVisible = visible
            composer.T(-1340277939)
            var dirty = changed or 6
            // Bit 2 of defaults sets visible to false and bit 4 sets config to sb.i_2(27, false,
            // false). A defaulted parameter's group is marked as fixed instead of checked.
            val visibleDefault = defaults and 2
            if (visibleDefault != 0) {
                dirty = changed or 0x36
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(currentVisible)) 32 else 16)
            }
            val configDefault = defaults and 4
            var currentConfig: sb.i_2?
            if (configDefault != 0) {
                dirty = dirty or 0x180
                currentConfig = config
            } else if ((changed and 0x180) == 0) {
                currentConfig = config
                dirty = dirty or (if (composer.g(config)) 256 else 128)
            } else {
                currentConfig = config
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(content)) 16384 else 8192)
            }
            val currentModifier: o_2?
            if ((dirty and 0x2493) == 9362 && composer.y()) {
                composer.L()
                currentModifier = modifier
            } else {
                val root = l_2.X
                if (visibleDefault != 0) {
                    currentVisible = false
                }
                if (configDefault != 0) {
                    currentConfig = sb.i_2(27, false, false)
                }
                // config may be null only when defaults has bit 4; otherwise the !! throws
                // NullPointerException. The flags move visible (bits 4 to 6) to the first group,
                // onDismiss (bits 10 to 12) to the second, keep config in the third, and mark the
                // new content wrapper's group with 3 (0xc00).
                ModalSheet(
                    currentVisible, onDismiss, currentConfig!!, R0.h_2.b(-891128806, La.t_2(9, root, content), composer), composer,
                    ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shr 6) and 0x70) or (dirty and 0x380)
                )
                currentModifier = root
            }
            val scope = composer.s()
            if (scope != null) {
                // scope.d receives the defaulted visible and config values, plus l_2.X instead of
                // the caller's modifier whenever the body ran.
                scope.d = Gg.b_2(currentModifier, currentVisible, currentConfig, onDismiss, content, changed, defaults)
            }
        }

        @JvmStatic
        fun SelectorIconButton(onClick: Function0<Unit>, icon: i1.e_2, modifier: o_2, composer: q_2, changed: Int) {
            composer.T(1545469103)
            var dirty = if ((changed and 6) == 0) ((if (composer.i(onClick)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(icon)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else {
                // The flags keep onClick's group, move modifier's group (0x380) into the second
                // slot, where Q0_2.g receives modifier, and add 0x30000. The icon is drawn from a
                // lambda built under a fixed key.
                Q0_2.g(
                    onClick, modifier, false, null, null, R0.h_2.b(-2107075406, Ad.s_2(icon, 5), composer), composer,
                    (dirty and 0xe) or 0x30000 or ((dirty shr 3) and 0x70), 28
                )
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Ac.i_2(onClick, icon, modifier, changed, 29)
            }
        }

        @JvmStatic
        fun InputModeToggle(
            onClick: Function0<Unit>,
            visible: Boolean,
            showEmojiIcon: Boolean,
            modifier: o_2?,
            composer: q_2,
            changed: Int
        ) {
            composer.T(1365841607)
            var dirty = if ((changed and 6) == 0) ((if (composer.i(onClick)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(visible)) 32 else 16)
            }
            // The modifier group is set to 0xc00 without asking, and the skip value 1170 covers
            // onClick, visible, showEmojiIcon and modifier.
            dirty = (if ((changed and 0x180) == 0) (dirty or (if (composer.h(showEmojiIcon)) 256 else 128)) else dirty) or 0xc00
            val currentModifier: o_2?
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.L()
                currentModifier = modifier
            } else {
                val root = l_2.X
                // With visible false nothing is drawn and no icon is built. ChatInputBar always
                // takes this path, because it passes false.
                if (visible) {
                    val icon: i1.e_2
                    if (showEmojiIcon) {
                        // Each vector is built on first use and kept in a static field, F4.s_2.b
                        // here and u0_2.d below. Every later call in the process reuses the same
                        // instance, and the path is only traced while the field is null.
                        var cached = F4.s_2.b
                        if (cached == null) {
                            val builder = i1.d_2("Outlined.Mood", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = c1.W_2(c1.w_2.b)
                            val path = C5.c_2(3)
                            path.k(11.99f, 2.0f)
                            path.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            path.m(4.47f, 10.0f, 9.99f, 10.0f)
                            path.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                            path.l(17.52f, 2.0f, 11.99f, 2.0f)
                            path.c()
                            path.k(12.0f, 20.0f)
                            path.e(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                            path.m(3.58f, -8.0f, 8.0f, -8.0f)
                            path.m(8.0f, 3.58f, 8.0f, 8.0f)
                            path.m(-3.58f, 8.0f, -8.0f, 8.0f)
                            path.c()
                            path.k(15.5f, 11.0f)
                            path.e(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f)
                            path.l(16.33f, 8.0f, 15.5f, 8.0f)
                            path.l(14.0f, 8.67f, 14.0f, 9.5f)
                            path.m(0.67f, 1.5f, 1.5f, 1.5f)
                            path.c()
                            path.k(8.5f, 11.0f)
                            path.e(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f)
                            path.l(9.33f, 8.0f, 8.5f, 8.0f)
                            path.l(7.0f, 8.67f, 7.0f, 9.5f)
                            path.l(7.67f, 11.0f, 8.5f, 11.0f)
                            path.c()
                            path.k(12.0f, 17.5f)
                            path.e(2.33f, 0.0f, 4.31f, -1.46f, 5.11f, -3.5f)
                            path.i(6.89f, 14.0f)
                            path.e(0.8f, 2.04f, 2.78f, 3.5f, 5.11f, 3.5f)
                            path.c()
                            i1.d_2.a(builder, path.X, fill)
                            cached = builder.b()
                            F4.s_2.b = cached
                        }
                        icon = cached
                    } else {
                        var cached = u0_2.d
                        if (cached == null) {
                            val builder = i1.d_2("Outlined.KeyboardAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = c1.W_2(c1.w_2.b)
                            val path = C5.c_2(3)
                            path.k(21.0f, 4.0f)
                            path.f(3.0f)
                            path.d(1.9f, 4.0f, 1.0f, 4.9f, 1.0f, 6.0f)
                            path.o(13.0f)
                            path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.g(18.0f)
                            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.n(6.0f)
                            path.d(23.0f, 4.9f, 22.1f, 4.0f, 21.0f, 4.0f)
                            path.c()
                            path.k(21.0f, 19.0f)
                            path.f(3.0f)
                            path.n(6.0f)
                            path.g(18.0f)
                            path.n(19.0f)
                            path.c()
                            path.k(9.0f, 8.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.f(9.0f)
                            path.n(8.0f)
                            path.c()
                            path.k(5.0f, 8.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.f(5.0f)
                            path.n(8.0f)
                            path.c()
                            path.k(8.0f, 16.0f)
                            path.g(8.0f)
                            path.o(1.0f)
                            path.f(8.0f)
                            path.n(16.0f)
                            path.c()
                            path.k(13.0f, 8.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.g(-2.0f)
                            path.n(8.0f)
                            path.c()
                            path.k(9.0f, 12.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.f(9.0f)
                            path.n(12.0f)
                            path.c()
                            path.k(5.0f, 12.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.f(5.0f)
                            path.n(12.0f)
                            path.c()
                            path.k(13.0f, 12.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.g(-2.0f)
                            path.n(12.0f)
                            path.c()
                            path.k(17.0f, 8.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.g(-2.0f)
                            path.n(8.0f)
                            path.c()
                            path.k(17.0f, 12.0f)
                            path.g(2.0f)
                            path.o(2.0f)
                            path.g(-2.0f)
                            path.n(12.0f)
                            path.c()
                            i1.d_2.a(builder, path.X, fill)
                            cached = builder.b()
                            u0_2.d = cached
                        }
                        icon = cached
                    }
                    // The flags keep onClick's group and move modifier's group (bits 10 to 12)
                    // into SelectorIconButton's third slot. The icon's group is left at 0, so
                    // SelectorIconButton checks the icon itself.
                    SelectorIconButton(onClick, icon, root, composer, (dirty and 0xe) or ((dirty shr 3) and 0x380))
                }
                currentModifier = root
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ed.a_2(onClick, visible, showEmojiIcon, currentModifier, changed)
            }
        }

        @JvmStatic
        fun AddCircleButton(changed: Int, composer: q_2, modifier: o_2, onClick: Function0<Unit>, visible: Boolean) {
            composer.T(1504018584)
            var dirty = if ((changed and 6) == 0) ((if (composer.i(onClick)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
            } else if (visible) {
                // Like InputModeToggle's icons, this vector is built only while D8.c_2.d is null
                // and reused from then on.
                var icon = D8.c_2.d
                if (icon == null) {
                    val builder = i1.d_2("Outlined.AddCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = c1.W_2(c1.w_2.b)
                    val path = C5.c_2(3)
                    path.k(13.0f, 7.0f)
                    path.g(-2.0f)
                    path.o(4.0f)
                    path.i(7.0f, 11.0f)
                    path.o(2.0f)
                    path.g(4.0f)
                    path.o(4.0f)
                    path.g(2.0f)
                    path.o(-4.0f)
                    path.g(4.0f)
                    path.o(-2.0f)
                    path.g(-4.0f)
                    path.i(13.0f, 7.0f)
                    path.c()
                    path.k(12.0f, 2.0f)
                    path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.m(4.48f, 10.0f, 10.0f, 10.0f)
                    path.m(10.0f, -4.48f, 10.0f, -10.0f)
                    path.l(17.52f, 2.0f, 12.0f, 2.0f)
                    path.c()
                    path.k(12.0f, 20.0f)
                    path.e(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                    path.m(3.59f, -8.0f, 8.0f, -8.0f)
                    path.m(8.0f, 3.59f, 8.0f, 8.0f)
                    path.m(-3.59f, 8.0f, -8.0f, 8.0f)
                    path.c()
                    i1.d_2.a(builder, path.X, fill)
                    icon = builder.b()
                    D8.c_2.d = icon
                }
                // 0x38e keeps the onClick (0xe) and modifier (0x380) groups, which
                // SelectorIconButton reads in the same slots. Visible's bits are dropped, so the
                // icon's group is 0 and is checked by SelectorIconButton.
                SelectorIconButton(onClick, icon, modifier, composer, dirty and 0x38e)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = mc.c_2(changed, modifier, onClick, visible)
            }
        }

        @JvmStatic
        fun SendButton(
            onClick: Function0<Unit>,
            hasText: Boolean,
            onMessageSent: Function0<Unit>,
            modifier: o_2?,
            composer: q_2,
            changed: Int
        ) {
            composer.T(1931540612)
            var dirty = if ((changed and 6) == 0) ((if (composer.i(onClick)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(hasText)) 32 else 16)
            }
            // The modifier group is set to 0xc00 without asking. 1170 covers onClick, hasText,
            // onMessageSent and modifier.
            dirty = (if ((changed and 0x180) == 0) (dirty or (if (composer.i(onMessageSent)) 256 else 128)) else dirty) or 0xc00
            val currentModifier: o_2?
            if ((dirty and 0x493) == 1170 && composer.y()) {
                composer.L()
                currentModifier = modifier
            } else {
                val root = l_2.X
                val empty = J0.m_2.a
                if (hasText) {
                    composer.R(351997456)
                    composer.R(1535379486)
                    // 256 is 4 in onMessageSent's group. Only a new callback, or an empty slot,
                    // rebuilds the wrapped send click.
                    val sendChanged = (dirty and 0x380) == 256
                    var rememberedSend: Any? = composer.H()
                    if (sendChanged || rememberedSend === empty) {
                        rememberedSend = lc.i_2(3, onMessageSent)
                        composer.b0(rememberedSend)
                    }
                    val onSend = rememberedSend as Function0<Unit>
                    composer.q(false)
                    InputIconButton(null, 2131231205, onSend, composer, 0)
                    composer.q(false)
                } else {
                    composer.R(352181410)
                    // visible is false, so AddCircleButton draws nothing. The flags move
                    // modifier's group (bits 10 to 12) to its third slot, keep onClick's group and
                    // mark visible's group with 3.
                    AddCircleButton(((dirty shr 3) and 0x380) or ((dirty and 0xe) or 0x30), composer, root, onClick, false)
                    composer.R(1535391527)
                    var rememberedAction: Any? = composer.H()
                    if (rememberedAction === empty) {
                        // fe.a_2(29) takes no inputs, so it is created once per slot. changed 384
                        // is 3 in the onClick group, so InputIconButton does not check that
                        // callback.
                        rememberedAction = fe.a_2(29)
                        composer.b0(rememberedAction)
                    }
                    val onAction = rememberedAction as Function0<Unit>
                    composer.q(false)
                    InputIconButton(null, 2131231206, onAction, composer, 384)
                    composer.q(false)
                }
                currentModifier = root
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Qe.b_2(onClick, hasText, onMessageSent, currentModifier, changed)
            }
        }

        @JvmStatic
        fun WebContent(url: String, modifier: o_2, viewModel: Id.e_2?, composer: q_2, changed: Int) {
            composer.T(662871980)
            // Groups: url 0xe, modifier 0x70 and viewModel 0x380. viewModel's group is given 0x80
            // without asking, and 146 is 2 + 16 + 128, so only url, modifier and composer.y()
            // decide whether the body is skipped.
            var dirty = if ((changed and 6) == 0) ((if (composer.g(url)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val currentViewModel: Id.e_2?
            if ((dirty and 0x93) == 146 && composer.y()) {
                composer.L()
                currentViewModel = viewModel
            } else {
                composer.N()
                val webDirty: Int
                val resolvedViewModel: Id.e_2
                // When bit 0 of changed is set and composer.x() is false, the viewModel argument
                // is used and must be non-null. Otherwise one is obtained for the current
                // ViewModelStoreOwner through y7.a_2.I, with the scope from El.a_2.b. Either way
                // viewModel's bits are cleared from webDirty.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.L()
                    webDirty = dirty and 0x380.inv()
                    resolvedViewModel = viewModel!!
                } else {
                    composer.S(-1614864554)
                    // Composing this without a ViewModelStoreOwner local throws
                    // IllegalStateException with this message.
                    val storeOwner = U2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = v6.b_2.v(storeOwner)
                    val koinScope = El.a_2.b(composer)
                    val created = y7.a_2.I(
                        Id.e_2::class, storeOwner.viewModelStore, null, extras, null, koinScope, null
                    )
                    composer.q(false)
                    resolvedViewModel = created as Id.e_2
                    webDirty = dirty and 0x380.inv()
                }
                currentViewModel = resolvedViewModel
                composer.r()
                val previousUrl = resolvedViewModel.j0
                val loadingFlow = resolvedViewModel.X
                val errorFlow = resolvedViewModel.Y
                // Only a change from a previously stored url clears the error, sets the loading
                // value and calls loadUrl on the WebView held in l0. A first url, with j0 still
                // null, or the same url again, triggers no load here. Example: j0 "a", url "b"
                // loads "b"; j0 "b", url "b" does nothing.
                if (previousUrl != null && url != previousUrl) {
                    errorFlow.l(null)
                    loadingFlow.m(null, true)
                    (resolvedViewModel.l0.value as WebView).loadUrl(url)
                }
                resolvedViewModel.j0 = url
                // Three values are read from the view model as states, so a change in loading,
                // error or message makes the body run again.
                val loadingState = J0.e_2.o(loadingFlow, composer)
                val errorState = J0.e_2.o(errorFlow, composer)
                val errorMessageState = J0.e_2.o(resolvedViewModel.Z, composer)
                composer.R(-1788063402)
                val viewModelChanged = composer.i(resolvedViewModel)
                var rememberedFactory: Any? = composer.H()
                val empty = J0.m_2.a
                // The view factory is rebuilt only when composer.i reports a different view model.
                // webDirty and 0x70 forwards modifier's group in the second slot.
                if (viewModelChanged || rememberedFactory === empty) {
                    rememberedFactory = Bc.k_2(resolvedViewModel, 13)
                    composer.b0(rememberedFactory)
                }
                val factory = rememberedFactory as Function1<*, *>
                composer.q(false)
                androidx.compose.ui.viewinterop.a_2.a(factory, modifier, null, composer, webDirty and 0x70, 4)
                composer.R(-1788060067)
                // While loading, a full-size box with an O0_2.a indicator at its centre is drawn
                // above the web content.
                if (loadingState.value as Boolean) {
                    val root = l_2.X
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = l0.p_2.e(V0.b_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val materialized = V0.a_2.d(composer, fillModifier)
                    val constructor = u1.j.b
                    composer.V()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.e0()
                    }
                    J0.e_2.D(composer, measurePolicy, u1.j.e)
                    J0.e_2.D(composer, localMap, u1.j.d)
                    val setCompositeKeyHash = u1.j.f
                    if (composer.O || composer.H() != compositeKeyHash) {
                        v1_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    J0.e_2.D(composer, materialized, u1.j.c)
                    O0_2.a(
                        androidx.compose.foundation.layout.b_2.a.a(root, V0.b_2.e), O_2.d(4279308561L), 0.0f, 0L, 0,
                        composer, 48, 28
                    )
                    composer.q(true)
                }
                composer.q(false)
                // Comparing with == true treats a null error value as no error. The message comes
                // from the Z state, and retry is a reference to the view model's onRetry, rebuilt
                // when the view model changes.
                if (errorState.value == true) {
                    val message = vb.c_2(errorMessageState.value as String, null, 6)
                    val errorContent = rb.a_2(null, message, vb.c_2("", 2131821228, 4), 2131231004)
                    composer.R(-1788047622)
                    val retryChanged = composer.i(resolvedViewModel)
                    var rememberedRetry: Any? = composer.H()
                    if (retryChanged || rememberedRetry === empty) {
                        rememberedRetry = Ac.j(0, resolvedViewModel, Id.e_2::class.java, "onRetry", "onRetry()V", 0, 5)
                        composer.b0(rememberedRetry)
                    }
                    val onRetry = rememberedRetry as KFunction<*>
                    composer.q(false)
                    H.e_2.j(errorContent, onRetry as Function0<*>, null, composer, 8, 4)
                }
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = Ac.i_2(url, modifier, currentViewModel, changed, 9)
            }
        }

        @JvmStatic
        fun expectFieldChar(expected: Char, fieldOrdinal: Int, position: Int, input: String) {
            // Running past the end is checked first, and its message names the field through
            // M4.a_2.w(fieldOrdinal) rather than a character. Example: input "12" with position 2
            // fails this way, while a position inside the string goes on to the character check.
            if (position >= input.length) {
                O5.a_2.x()
                throw O5.a_2.l(
                    position,
                    w.r_2.e("Unexpected end of input, missing field ", M4.a_2.w(fieldOrdinal), ": ", input),
                    input
                )
            }
            // A mismatch reports position + 1, as expectCharacter does. Example: expected ':' at
            // index 2 of "12-3" reports position 3, found -. A match returns normally.
            if (input[position] != expected) {
                O5.a_2.x()
                throw O5.a_2.l(
                    position,
                    String.format(
                        "Expected character %s at position %d, found %s: %s", expected, position + 1,
                        input[position], input
                    ),
                    input
                )
            }
        }

        @JvmStatic
        fun checkContentUriTriggerWorkerLimits(
            workDatabase: WorkDatabase,
            configuration: E4.a_2,
            continuation: F4.l_2
        ) {
            // WorkManager's own check of the content-uri-trigger worker limit.
            E4.checkContentUriTriggerWorkerLimits(workDatabase, configuration, continuation)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indexes are 0 to size - 1. With size 0 every index throws, and with size 3 the
            // index 3 throws.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(ra.a_2.r(index, size, "index: ", ", size: "))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index == size is allowed, so with size 3 the indexes 0 to
            // 3 pass.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(ra.a_2.r(index, size, "index: ", ", size: "))
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so (-1, 0, 5) throws IndexOutOfBoundsException
            // while (4, 2, 3) passes this check and throws IllegalArgumentException below. An
            // empty range such as (3, 3, 5) passes both checks.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    w.r_2.h(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(ra.a_2.r(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        @JvmStatic
        fun colorResource(id: Int, composer: q_2): Long {
            // The Context comes from the composition local on every call, and z1.a_2.a.a turns the
            // id into the Long colour value.
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            return z1.a_2.a.a(context, id)
        }

        @JvmStatic
        fun dropFtsSyncTriggers(db: r4.b_2) {
            // Room's own drop of its FTS content sync triggers.
            androidx.room.util.dropFtsSyncTriggers(db)
        }

        // Builds the constraints the text is laid out with from the incoming ones
        @JvmStatic
        fun textConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            // && binds tighter than ||, so the width is unbounded when softWrap is false and
            // m1.c_2.u(overflow, 2) is false, or whenever Q1.a_2.d(constraints) is false.
            // Otherwise Q1.a_2.h(constraints) is used.
            var maxWidth = if (!softWrap && !m1.c_2.u(overflow, 2) || !Q1.a_2.d(constraints)) {
                Int.MAX_VALUE
            } else {
                Q1.a_2.h(constraints)
            }
            if (Q1.a_2.j(constraints) != maxWidth) {
                // When the minimum from Q1.a_2.j differs from maxWidth, the converted intrinsic
                // width is clamped into that range. Example: minimum 0, maximum 400, intrinsic
                // 250.4 becomes whatever u0.a0_2.o gives for 250.4, held within 0 to 400. coerceIn
                // throws if the minimum exceeds the maximum.
                maxWidth = u0.a0_2.o(maxIntrinsicWidth).coerceIn(Q1.a_2.j(constraints), maxWidth)
            }
            val maxHeight = Q1.a_2.g(constraints)
            val minWidth = Math.min(0, 262142)
            // A bounded width is capped at 262142, so 300000 becomes 262142 while 500 stays 500.
            // minWidth is always 0.
            val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val heightLimit = N4.e_2.p(if (width == Int.MAX_VALUE) minWidth else width)
            // The height is capped by N4.e_2.p of the width, or of 0 when the width is unbounded.
            // The incoming maximum height is kept only when it is smaller, and an unbounded height
            // stays unbounded.
            val finalMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return N4.e_2.d(minWidth, width, Math.min(heightLimit, 0), finalMaxHeight)
        }

        @JvmStatic
        fun D7.k_2.isEnabled(): Boolean {
            // D7.j.a always reads as disabled, and a D7.i_2 reports its own a. Any other D7.k_2
            // throws NoWhenBranchMatchedException, so a new subtype needs its own branch here.
            return when (this) {
                D7.j.a -> false
                is D7.i_2 -> this.a
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Only the two Int bounds, -2147483648 and 2147483647, return true; 0 or 2147483646 return
         * false.
         */
        @JvmStatic
        fun isExtremeValue(value: Int): Boolean = value == Int.MIN_VALUE || value == Int.MAX_VALUE
    }
}
