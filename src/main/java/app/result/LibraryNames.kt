package app.result
// Play services base API under the names the app's files use.

typealias ConnectionResult = com.google.android.gms.common.ConnectionResult

typealias ResultError = io.getstream.result.Error
