/*
 * Runs one of three deferred actions on whatever thread executes it, chosen by an integer kind,
 * with up to five untyped arguments cast to the types that branch expects. One branch forwards to
 * a component container, one appends a formatted entry to a pair of rotating log files, and the
 * default resets a camera use case and refreshes the controller. The log branch opens its writer
 * lazily and keeps the open file and writer on the shared log writer object between runs.
 */
package app.tasks3

import app.codec2.CaptureState
import app.codec2.ConfigStore
import app.codec2.SessionConfig
import app.codec2.SurfaceOutput
import app.flash.CameraController
import app.reaction.ComponentContainer
import app.tasks2.ResultConfig
import app.device.LogFileWriter
import logging.LogLevel
import logging.PlatformThread
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.util.Date
import kotlin.text.Charsets

/**
 * Arguments are stored untyped, so a wrong type in any slot fails with ClassCastException only
 * when run executes, not at construction.
 */
class DeferredTask(
        val target: Any?,
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val fourth: Any?,
        val fifth: Any?,
        kind: Int
) : Runnable {
    companion object {
        const val UPDATE_FRACTION : Int = 0x00
        const val WRITE_LOG : Int = 0x01
        const val FINISH_USE_CASE : Int = 0x02
    }

    val kind: Int

    override fun run() {
        // Any kind other than 0 or 1 falls to the camera branch, not only FINISH_USE_CASE.
        when (kind) {
            UPDATE_FRACTION -> {
                (target as ComponentContainer).handleEntry(first as SessionConfig, second as SessionConfig, third as ResultConfig, fourth as ResultConfig, fifth as Map.Entry<*, *>)
            }
            WRITE_LOG -> {
                val level = first as PlatformThread
                val mappedLevel = second as LogLevel
                val localTag = third as String
                val message = fourth as String
                val throwable = fifth as Throwable?
                (target as LogFileWriter).let { fileWriter ->
                    val backupFile = fileWriter.backupFile
                    val primaryFile = fileWriter.primaryFile
                    if (fileWriter.currentFile == null) {
                        // Resumes the backup only when both files exist and the primary is no
                        // newer; a missing backup, or a primary modified later, selects the
                        // primary.
                        val initialFile = if (primaryFile.exists() && backupFile.exists() && primaryFile.lastModified() <= backupFile.lastModified()) backupFile else primaryFile
                        fileWriter.currentFile = initialFile
                        fileWriter.writer = BufferedWriter(
                                OutputStreamWriter(FileOutputStream(initialFile, true), Charsets.UTF_8),
                        )
                    }
                    // Rotate between the two files once the current one reaches half of the size limit
                    runCatching {
                        val currentLength = fileWriter.currentFile?.length() ?: 0L
                        // With a limit of 1000 the current file rotates once it holds 500 bytes,
                        // so both files together stay near the limit.
                        val maxLength = fileWriter.config.maxFileSize / 2
                        if (currentLength >= maxLength) {
                            fileWriter.currentFile = if (fileWriter.currentFile == primaryFile) backupFile else primaryFile
                            val currentFile = fileWriter.currentFile
                            if (currentFile != null) {
                                // The target is emptied before a new append stream is opened on
                                // it, so after rotation it starts empty. If a step of the rotation
                                // throws, the outer runCatching still lets the entry be written
                                // with whatever writer is set.
                                currentFile.writeText("")
                            }
                            val w = fileWriter.writer
                            if (w != null) {
                                // A failure closing the old writer is ignored so the switch to the
                                // new file still happens.
                                runCatching { w.close() }
                            }
                            fileWriter.writer = fileWriter.currentFile?.let { file -> BufferedWriter(OutputStreamWriter(FileOutputStream(file, true), Charsets.UTF_8)) }
                        }
                    }
                    val w = fileWriter.writer
                    if (w != null) {
                        runCatching {
                            // The thread name and id are right-aligned in a 20-character column;
                            // longer values are not truncated.
                            val pid = "${level.name}:${level.id}"
                            val header = fileWriter.dateFormat.format(Date()) + " " +
                                    when (mappedLevel) {
                                        LogLevel.VERBOSE -> "V"
                                        LogLevel.DEBUG -> "D"
                                        LogLevel.INFO -> "I"
                                        LogLevel.WARN -> "W"
                                        // None is logged with the same letter as ERROR.
                                        LogLevel.None,
                                        LogLevel.ERROR -> "E"
                                    } + "/${String.format("%20s", pid)} [$localTag]: "
                            w.write(header)
                            w.write(message)
                            w.appendLine()
                            if (throwable != null) {
                                // The stack trace goes through the same writer and reaches the
                                // file with the flush below.
                                throwable.printStackTrace(PrintWriter(w))
                                w.appendLine()
                            }
                            // Flushing after every entry means buffered text reaches the file
                            // before the task ends.
                            w.flush()
                        }
                    }
                }
            }
            else -> {
                (target as CameraController).let { cameraController ->
                    cameraController.debugLog("Use case ${first as String?} RESET", null)
                    // The five arguments pass through unchanged and may be null.
                    cameraController.useCaseRegistry.updateUseCase(
                        first as String?,
                        second as SurfaceOutput?,
                        third as ConfigStore?,
                        fourth as CaptureState?,
                        fifth as List<*>?,
                    )
                    // Attached use cases are refreshed first, then session state, then capture
                    // configuration.
                    cameraController.refreshAttachedUseCases()
                    cameraController.updateSessionState()
                    cameraController.updateCaptureConfig()
                    if (cameraController.state == 9) {
                        cameraController.openSession()
                    }
                }
            }
        }
    }

    init {
        this.kind = kind
    }
}
