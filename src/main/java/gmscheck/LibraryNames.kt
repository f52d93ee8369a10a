package gmscheck

// Play services basement library API (com.google.android.gms.common.internal.Preconditions) under the readable names the app's files use.

fun <T> checkNotNullArg(reference: T?): T = com.google.android.gms.common.internal.Preconditions.checkNotNull(reference)
