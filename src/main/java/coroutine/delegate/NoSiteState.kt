package coroutine.delegate

/**
 * A value that is produced once and awaited by its readers (the device id).
 */
interface NoSiteState {
    suspend fun await(): String
}
