package gmsinternal

// Play services basement library API (com.google.android.gms.common.internal) under the readable names the app's files use.

object Checks {
    @JvmStatic fun <T> notNull(reference: T?): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
}

/** Play services' internal connection callbacks and failure listener in one (com.google.android.gms.common.api.internal). */
interface ConnectionListener : com.google.android.gms.common.api.internal.ConnectionCallbacks,
    com.google.android.gms.common.api.internal.OnConnectionFailedListener
