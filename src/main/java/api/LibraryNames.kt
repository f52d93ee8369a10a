package api

// Play services base API (com.google.android.gms.common.api) under the renamed names the app's files use.

typealias ApiException = com.google.android.gms.common.api.ApiException
