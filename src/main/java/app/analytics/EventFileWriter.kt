package app.analytics

import java.io.File
import java.io.FileOutputStream

/**
 * Appends one serialized event to the current event file of [store], rolling over to a new file
 * past 400 KB (kind 0 of TaskLambda).
 */
class EventFileWriter(val target: Any?, val payload: String) : () -> Any? {
	override fun invoke(): Any? {
		val store = target as EventFileStore
		val fileState = store.fileState
		var isNewFile = fileState.openFile(EventFileStore.createFileName(store))
		val currentFile = fileState.currentFile as File?
		// roll over to a new file once the current one passes 400 KB
		if ((currentFile?.length() ?: 0L) > 409600L) {
			EventFileStore.closeAndRename(store)
			// closeAndRename has raised the stored index, so createFileName now returns a
			// different name.
			isNewFile = fileState.openFile(EventFileStore.createFileName(store))
		}
		val builder = StringBuilder()
		// A newline goes in front of a record only when openFile returned false, so
		// records in one file are separated by single newlines.
		if (!isNewFile) {
			builder.append("\n")
		}
		val contents = builder.append(payload).toString()
		val stream = fileState.outputStream as FileOutputStream?
		if (stream != null) {
			val bytes = contents.toByteArray(Charsets.UTF_8)
			stream.write(bytes)
			stream.flush()
		}
		return Unit
	}
}
