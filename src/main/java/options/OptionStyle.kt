package options

/**
 * How the option sheet lets the user choose: CHECK for several options, RADIO for one.
 */
enum class OptionStyle {
    CHECK,
    RADIO
}
