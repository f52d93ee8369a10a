// Stand-in for Stream chat's offline Room database (io.getstream:stream-chat-android-offline, not
// served here): only its transaction, one at a time; the tables are the DAOs' own memory.
package io.getstream.chat.android.offline.repository.database.internal

import java.util.concurrent.Callable

class ChatDatabase_Impl {
    /** Runs [body] as one transaction: no other transaction of this database runs meanwhile. */
    fun <T> runInTransaction(body: Callable<T>): T = synchronized(this) { body.call() }
}
