package app.data

/**
 * Switches read from the remote configuration through FlagsRepository.
 */
enum class AppFlags {
    CITY_DOWN_CONTROL,
    ALL_COUNTRY_SWITCH_ENABLED
}
