/*
 * Resumes a suspended continuation from user-update and image-upload results. A forwards a thrown
 * failure, and p unpacks a wrapped result according to kind, wrapping errors in ErrorException. q
 * resumes with the whole response object rather than its body.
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
import io.getstream.chat.android.models.UploadedFile
import io.getstream.chat.android.models.User
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UserUpdateCallback(private val continuation: l_2<Any>, private val kind: Int) :
    Vi.a_2<Any>, g_2<Any> {

    override fun A(call: d_2<Any>, throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }

    override fun p(result: Ui.g_2<Any>) {
        // Kind 0 resumes with the User. Kind 1 resumes with only the file field of the
        // UploadedFile, not the object itself. Any other kind resumes with true. A mismatched
        // payload type fails at the cast.
        when (kind) {
            0 -> when (result) {
                is Ui.f_2<*> -> {
                    StringBuilderHelper.logMessage("updateUserInfo", "更新用户信息成功", AppServices.cityNavigator, "IntlIM", null)
                    ClientHelper.resumeSuccess(continuation, result.a as User)
                }

                is Ui.e_2 -> {
                    ClientHelper.resumeFailure(continuation, ErrorException(result.a))
                }
            }

            1 -> when (result) {
                is Ui.f_2<*> -> {
                    val uploaded = result.a as UploadedFile
                    StringBuilderHelper.logMessage("uploadImage", "上传图片成功：${uploaded.file}", AppServices.cityNavigator, "IntlIM", null)
                    ClientHelper.resumeSuccess(continuation, uploaded.file)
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
        // No status check happens here, so an error response still resumes normally and the caller
        // must inspect it.
        continuation.resume(response)
    }
}
