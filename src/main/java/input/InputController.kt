package input

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A text input that takes submitted and updated text; written from its one caller, the hub
 * app/analytics/DispatchFunction.kt (kinds 1 to 3, its function references to these members).
 */
interface InputController {
    suspend fun submitText(text: String)

    suspend fun updateText(text: String)

    companion object {
        /** Runs [controller]'s submitText under [continuation], as the reference's invoke does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun submitText(controller: InputController, text: String, continuation: Continuation<*>): Any? =
            (suspend { controller.submitText(text) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

        /** Runs [controller]'s updateText under [continuation], as the reference's invoke does. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateText(controller: InputController, text: String, continuation: Continuation<*>): Any? =
            (suspend { controller.updateText(text) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
