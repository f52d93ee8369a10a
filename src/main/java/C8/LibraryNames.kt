package C8

// Play services location library API (com.google.android.gms.location) under the renamed names the app's files use.

typealias b_2 = com.google.android.gms.location.FusedLocationProviderClient
typealias d_2 = com.google.android.gms.location.LocationCallback
