package gmsinternal

// Play services basement library API (com.google.android.gms.common.internal) under the readable names the app's files use.

object Checks {
    @JvmStatic fun <T> notNull(reference: T?): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}
