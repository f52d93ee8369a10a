package gmsapi

// Play services base library API (com.google.android.gms.common.api) under the readable names the app's files use.

typealias ApiClient = com.google.android.gms.common.api.Api.Client
typealias ConnectionCallbacks = com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
typealias OnConnectionFailedListener = com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
typealias NoOptions = com.google.android.gms.common.api.Api.ApiOptions.NoOptions
