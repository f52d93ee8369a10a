/*
 * Saves serialized event text either to rolling files or to one "Events" preference, depending on
 * the StorageMode entry that saveEvents picks. File writes run as a kind-0 TaskLambda inside
 * awaitThenRun, so only one writer at a time uses the shared FileState. createFileName and
 * closeAndRename are linked through the "analytics.events.file.index" preference. A name joins the
 * day stamp to the current index, and closing a file strips its extension and adds one to the
 * index, so the next name differs.
 */
package app.analytics

import Dk.n_2

import Mk.A_2

import Vk.i_2

import analytics.core.Configuration2

import android.content.SharedPreferences

import dates.DateFormats

import events.EventSink
import events.EventStorage

import files.FileState

import prefs.ConnectCallback

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventFileStore(
	val storage: ConnectCallback,
	val fileState: FileState,
	store: EventStorage,
	ioDispatcher: A_2,
	config: Configuration2
) : EventSink {
	val store: EventStorage = store
	val ioDispatcher: A_2 = ioDispatcher
	val mutex = i_2(1, 0)

	// runs the task while holding the single permit
	suspend fun awaitThenRun(task: () -> Any?) {
		// The permit is released in finally, so a task that throws cannot keep it and block every
		// later save.
		var mutex = this.mutex
		mutex.acquire()
		try {
			task.invoke()
		} finally {
			mutex.release()
		}
	}

	suspend fun saveEvents(s: String) {
		// The branch is chosen by the enum's position 3, so reordering StorageMode's entries
		// changes which path runs.
		when (StorageMode.entries[3]) {
			StorageMode.FILE -> awaitThenRun(TaskLambda(0, this, s))
			else -> {
				// Each call replaces the previous "Events" value rather than appending to it.
				var cb = this.storage
				(cb.preferences as SharedPreferences).edit().putString("Events", s).commit()
			}
		}
	}
	
	companion object {
		@JvmStatic
		fun createFileName(fileStore: EventFileStore): String {
			val date = Date()
			var str = ""
			try {
				val simpleDateFormat = DateFormats.dayFormat.get() as SimpleDateFormat?
				str = (simpleDateFormat ?: SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(date)
			} catch (e1: Exception) { }
			val sb = StringBuilder()
			// For example, day stamp D and index 3 give "D_3.tmp".
			sb.append(str).append("_").append((fileStore.storage.preferences as SharedPreferences).getLong("analytics.events.file.index", 0L)).append(".tmp")
			return sb.toString()
		}

		@JvmStatic
		fun closeAndRename(fileStore: EventFileStore) {
			val state = fileStore.fileState
	        // Nothing happens, and the index is not raised, unless both a current file and an open
	        // stream exist.
	        if (state.currentFile as File? != null) {
	            val stream = state.outputStream as FileOutputStream?
	            if (stream != null) {
	                stream.close()
	                state.outputStream = null
	                val current = state.currentFile as File?
	                if (current != null) {
	                    var name = current.name
	                    // renames the file without its extension
	                    val dot = n_2.G0(name, '.', 0, 6)
	                    // With dot > 0, a name that starts with its only dot keeps it. "D_3.tmp"
	                    // becomes "D_3".
	                    if (dot != -1 && dot > 0) {
	                        name = name.substring(0, dot)
	                    }
	                    val dir = state.directory as File
	                    current.renameTo(File(dir, name))
	                }
	                state.currentFile = null
					val callback = fileStore.storage
					// Raising the index by one makes the next createFileName return a new name, so
					// openFile starts a fresh file.
					callback.putLong((callback.preferences as SharedPreferences).getLong("analytics.events.file.index", 0L) + 1L, "analytics.events.file.index")
	            }
	        }
	    }
	}
}
