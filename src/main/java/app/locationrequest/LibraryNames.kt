package app.locationrequest
// Play services location API under the names the app's files use.

typealias CurrentLocationRequest = com.google.android.gms.location.CurrentLocationRequest
typealias LocationRequestBuilder = com.google.android.gms.location.LocationRequest.Builder
