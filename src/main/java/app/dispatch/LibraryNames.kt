package app.dispatch
// Library API (Play services tasks) under the names the app's files use.

typealias OnCanceledListener = com.google.android.gms.tasks.OnCanceledListener
typealias OnFailureListener = com.google.android.gms.tasks.OnFailureListener
typealias ResultSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
