package app.locale2

/**
 * Builds the log text of a locale change the activity applies: kind 2 when the awaited
 * [language] and [country] arrive, kind 3 after the activity was recreated for them.
 */
class LocaleLogMessage(
    private val language: String,
    private val country: String,
    private val kind: Int,
) : () -> String {
    override fun invoke(): String = when (kind) {
        2 -> "onActivityConfigChanged matched language = $language country = $country"
        else -> "activity recreated for language = $language country = $country"
    }
}
