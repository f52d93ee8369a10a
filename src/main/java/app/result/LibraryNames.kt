package app.result
// Play services base API under the names the app's files use.

typealias ConnectionResult = com.google.android.gms.common.ConnectionResult

typealias ResultError = io.getstream.result.Error

/** A location call's outcome (Success, PermissionDenied, ServiceDisabled, ...): the hub app/errors/PlayerDelegate's kind 4, holding its code. */
typealias LocationStatus = app.errors.PlayerDelegate
