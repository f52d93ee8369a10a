package app.checks
// Dagger's Preconditions.checkNotNull under the name app/media/MultiTypeFactory uses.

object NullChecks {
    /** [value], or NullPointerException when it is null. */
    @JvmStatic fun <T : Any> requireNonNull(value: T?): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
