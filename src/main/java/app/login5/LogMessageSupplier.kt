/*
 * Builds a debug message lazily from a shared Ref, so the text shows the element's value at the
 * time it is logged.
 */
package app.login5

import kotlin.jvm.internal.Ref

class LogMessageSupplier(
    private val index: Int, private val result: Ref.ObjectRef<*>?
) : () -> Any? {
    override fun invoke(): Any? {
        // Index 0 selects the email-check message, and every other index selects the user-info
        // message. In both cases result must be non-null.
        return when (index) {
            0 -> "fetch isEmailRegistered successful is register ? ${result!!.element}"
            else -> "fetch fetchUserInfo successful ${result!!.element}"
        }
    }
}
