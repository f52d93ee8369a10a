/*
 * Names Play services' TaskCompletionSource, with an untyped result, for the app's files.
 */
package app.completion

typealias Completion = com.google.android.gms.tasks.TaskCompletionSource<Any?>
