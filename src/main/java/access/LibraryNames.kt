package access

// Guava failureaccess API (com.google.common.util.concurrent.internal) under the renamed names the app's files use.

typealias FastFailureSource = com.google.common.util.concurrent.internal.InternalFutureFailureAccess
