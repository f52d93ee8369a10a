/*
 * Unpacks a zip stream into a base directory, as a coroutine body that never suspends. Each entry
 * is checked twice: first for a "../" in its name, then by isInsideBase on its resolved path.
 * Rejected entries are only logged and skipped. Both the input stream and the zip stream are
 * closed when the loop ends or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bundle2

import strings.StringUtils
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ZipExtractLambda(
    private val stream: InputStream,
    private val basePath: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Unit>, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        stream.use { stream1 ->
            ZipInputStream(stream1).use { zipInputStream ->
                var zipEntry: ZipEntry?
                while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                    if (zipEntry?.name?.let { StringUtils.containsText(it, "../", false) } == true) {
                        Log.d(
                            "ZipHelper",
                            "Unsafe paths found: [" + zipEntry?.name + "]"
                        )
                    } else {
                        val f = File("$basePath/${zipEntry?.name}")
                        if (!isInsideBase(f)) {
                            Log.d(
                                "ZipHelper",
                                "Unsafe paths found: [" + zipEntry?.name + "]"
                            )
                        } else if (zipEntry?.isDirectory != true){
                            f.getParentFile()?.mkdirs()
                            // An existing file at this path is overwritten, including one written
                            // by an earlier duplicate entry.
                            val stream = FileOutputStream(f)
                            stream.use { fileOutputStream ->
                                zipInputStream.copyTo(fileOutputStream)
                            }
                        }
                    }

                }
            }
        }
        return  Unit
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The trailing separator stops a sibling such
     * as /data/appx from passing as inside /data/app.
     */
    private fun isInsideBase(f: File): Boolean {
        val base = File("$basePath/").canonicalPath
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        return f.canonicalPath.startsWith(prefix)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ZipExtractLambda(stream, basePath, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ZipExtractLambda).invokeSuspend(Result.success(Unit))
    }
}
