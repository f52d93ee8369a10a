package gmscommon

// Play services base library API (com.google.android.gms.common.internal) under the readable names the app's files use.

typealias GmsClientBase = com.google.android.gms.common.internal.GmsClient<*>
