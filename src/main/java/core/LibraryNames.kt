package core

/** Handles an intent (app/dispatch2/DispatchTask kind 23); nothing in the tree says more. */
fun interface IntentHandler {
    fun handle(intent: android.content.Intent?)
}
