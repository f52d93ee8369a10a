/*
 * Bridges call results into a suspended continuation. A passes a thrown failure straight into the
 * continuation. p receives a wrapped result and, depending on kind, unwraps the success value or
 * wraps the error in ErrorException. q inspects a raw response and resumes with its body or with
 * an exception built from the response. The kind value decides both the log entry and how the
 * success payload is cast.
 */
package app.chat.callbacks

import Mk.l_2
import am.N_2
import am.d_2
import am.g_2
import am.r_2
import app.AppServices
import app.client.ClientHelper
import app.error2.ErrorException
import app.util.StringBuilderHelper
import io.getstream.chat.android.models.Message
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ChatResultCallback(private val continuation: l_2<Any>, private val kind: Int) :
    Vi.a_2<Any>, g_2<Any> {

    override fun A(call: d_2<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun p(result: Ui.g_2<Any>) {
        // Kind 0 expects a Unit payload and logs disconnectUser, and kind 1 expects a Message and
        // logs sendMessage. Any other kind ignores the payload and resumes with true. A payload of
        // the wrong type makes the cast throw inside this callback instead of resuming.
        when (kind) {
            0 -> when (result) {
                is Ui.f_2<*> -> {
                    StringBuilderHelper.logMessage("disconnectUser", "disconnect成功", AppServices.cityNavigator, "IntlIM", null)
                    ClientHelper.resumeSuccess(continuation, result.a as Unit)
                }

                is Ui.e_2 -> {
                    ClientHelper.resumeFailure(continuation, ErrorException(result.a))
                }
            }
            1 -> when (result) {
                is Ui.f_2<*> -> {
                    StringBuilderHelper.logMessage("sendMessage", "发送消息成功", AppServices.cityNavigator, "IntlIM", null)
                    ClientHelper.resumeSuccess(continuation, result.a as Message)
                }

                is Ui.e_2 -> {
                    ClientHelper.resumeFailure(continuation, ErrorException(result.a))
                }
            }
            else -> when (result) {
                is Ui.f_2<*> -> ClientHelper.resumeSuccess(continuation, true)
                is Ui.e_2 -> ClientHelper.resumeFailure(continuation, ErrorException(result.a))
            }
        }
    }

    override fun q(call: d_2<Any>, response: N_2<Any>) {
        // Only a response that passes the status check can resume with a value, and even then a
        // null body becomes an exception, so this path never hands null to the caller.
        if (response.a.d()) {
            val body = response.b
            if (body == null) {
                // A successful response without a body is reported with the invoked service method
                val invocation = r_2::class.java.cast(call.x().e[r_2::class.java])!!
                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from " +
                                invocation.a.name +
                                '.' +
                                invocation.c.name +
                                " was null but response body type was declared as non-null"
                    )
                )
            } else {
                continuation.resume(body)
            }
        } else {
            // A failed status is turned into an exception built from the response itself, whether
            // or not a body is present.
            continuation.resumeWithException(A8.b_2(response))
        }
    }
}
