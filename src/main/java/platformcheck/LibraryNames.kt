package platformcheck

// These are Play services basement's API under the names the app's files use.

typealias PlatformVersion = com.google.android.gms.common.util.PlatformVersion
