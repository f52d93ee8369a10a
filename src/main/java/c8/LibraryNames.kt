package c8

// Play services base API (com.google.android.gms.common.api) under the renamed names the app's files use.

typealias d_2 = com.google.android.gms.common.api.ApiException
typealias k_2 = com.google.android.gms.common.api.ResolvableApiException

/** Status.getStatusCode() */
val com.google.android.gms.common.api.Status.X: Int get() = statusCode
/** Status.getResolution() */
val com.google.android.gms.common.api.Status.Z: android.app.PendingIntent? get() = resolution
