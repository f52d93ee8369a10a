package gmsclient

// Play services base library API (com.google.android.gms.common.internal) under the readable names the app's files use.

typealias ClientSettings = com.google.android.gms.common.internal.ClientSettings
