/*
 * Resumes a suspended continuation from one of three callbacks. A forwards a thrown failure, p
 * unpacks a wrapped result according to kind, and q resumes from a raw response. In p, successes
 * for the reconnect and upload kinds are logged, and every success is passed on cast to its
 * expected type, while errors become ErrorException.
 */
package app.chat.callbacks

import Mk.l_2
import am.N_2
import am.d_2
import am.g_2
import app.AppServices
import app.client.ClientHelper
import app.error2.ErrorException
import app.util.StringBuilderHelper
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.UploadedFile
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadCallback(private val continuation: l_2<Any>, private val kind: Int) :
    Vi.a_2<Any>, g_2<Any> {

    override fun A(call: d_2<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun p(result: Ui.g_2<Any>) {
        // Kind 0 expects Unit, and kind 1 expects an UploadedFile whose file field goes into the
        // log. Any other kind expects a Channel. Each cast throws if the payload has a different
        // type.
        when (kind) {
            0 -> when (result) {
                is Ui.f_2<*> -> {
                    StringBuilderHelper.logMessage("reconnect", "长连接手动重新连接结束", AppServices.cityNavigator, "IntlIM", null)
                    ClientHelper.resumeSuccess(continuation, result.a as Unit)
                }

                is Ui.e_2 -> {
                    ClientHelper.resumeFailure(continuation, ErrorException(result.a))
                }
            }

            1 -> when (result) {
                is Ui.f_2<*> -> {
                    val uploaded = result.a as UploadedFile
                    StringBuilderHelper.logMessage("uploadFile", "上传文件成功：${uploaded.file}", AppServices.cityNavigator, "IntlIM", null)
                    ClientHelper.resumeSuccess(continuation, uploaded)
                }

                is Ui.e_2 -> {
                    ClientHelper.resumeFailure(continuation, ErrorException(result.a))
                }
            }

            else -> when (result) {
                is Ui.f_2<*> -> ClientHelper.resumeSuccess(continuation, result.a as Channel)
                is Ui.e_2 -> ClientHelper.resumeFailure(continuation, ErrorException(result.a))
            }
        }
    }

    override fun q(call: d_2<Any>, response: N_2<Any>) {
        // Unlike ChatResultCallback.q, a successful response here resumes with its body even when
        // that body is null.
        if (response.a.d()) {
            continuation.resume(response.b)
        } else {
            continuation.resumeWithException(A8.b_2(response))
        }
    }
}
