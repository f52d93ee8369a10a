package app.compose.util

import app.logging.AppLogger

/** The analytics client's error log: the error, after the message where there is one, at error priority. */
object ComposeUtil {
    fun logAnalyticsError(error: Throwable, message: Any?) =
        AppLogger.log(6, if (message == null) error.toString() else "$message: $error")

    /** Throws unless called on the main thread. */
    fun ensureMainThread() = app.chat.callback.ChatCallbacks.prepare()

    /** kotlinx.collections.immutable's toImmutableList, typed as the caller's list. */
    @Suppress("UNCHECKED_CAST")
    fun <T> toImmutableList(list: List<*>): List<T> = list.toList() as List<T>

    /** kotlinx.collections.immutable's toImmutableList (app/login4/LoginLogSupplier kinds 13 and 14). */
    @JvmStatic
    fun asImmutableList(list: List<*>): kotlinx.collections.immutable.ImmutableList<Any?> = kotlinx.collections.immutable.persistentListOf<Any?>().addAll(list)
}
