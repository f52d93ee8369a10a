/*
 * Captures, once, the thread that first touches this object, and every later read returns that
 * same record.
 */
package logging

object ThreadInfoHolder {

    val threadInfo = Thread.currentThread().run {
        PlatformThread(
            id = id.toString(),
            thread = Thread.currentThread(),
            name = Thread.currentThread().name
        )
    }
}
