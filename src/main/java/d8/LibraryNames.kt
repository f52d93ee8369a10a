package d8

// Play services base API (com.google.android.gms.common.api.internal) under the names the app's files use.

typealias i_2 = com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<*>
