package app.data

/**
 * The remote-config holder's switches; suspends until the configuration is fetched and active.
 */
interface FlagsRepository {
    suspend fun isEnabled(flag: AppFlags): Boolean
}
