package app.events
// A dialog's lifecycle events (dialog/DialogEvents.kt) under the names app/dispatch5/LambdaDispatcher (kind 8) uses.

typealias LifecycleEvent = dialog.DialogEvent
typealias ShowEvent = dialog.ShowEvent
typealias HideEvent = dialog.HideEvent
typealias DismissEvent = dialog.DismissEvent

/** A permission request's answer (result/ResultCode.kt names it the same). */
typealias LoadResult = permission.PermissionResult

/** The start event app/generator/EventHandler kind 1 waits for; nothing sends it yet (that kind has no caller). */
typealias StartEvent = dialog.StartEvent
