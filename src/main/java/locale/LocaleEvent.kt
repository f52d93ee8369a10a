package locale

/** Events the locale provider dispatches to its registered listeners. */
enum class LocaleEvent {
    LOCALE_CHANGED,
}
