package app.inject

object InjectChecks {
    /** A provider may not hand out null. */
    @JvmStatic
    fun requireProvided(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
