package app.remoteconfig

import app.AppServices
import app.error2.ErrorException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.getstream.chat.android.models.Channel
import io.getstream.result.Result.Failure
import io.getstream.result.Result.Success
import io.getstream.result.call.Call
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes one continuation from either a task completion or a channel result. Every kind resumes
 * with true on success and with ErrorException on failure.
 */
class TaskResultListener<T>(val continuation: CancellableContinuation<T>, val kind: Int) : OnCompleteListener<Boolean>, Call.Callback<Channel> {
    override fun onComplete(task: Task<Boolean>) {
        // Skips a continuation that is already cancelled or resumed, since resuming a completed
        // one throws.
        // A failed or cancelled task has no result to read: nothing was activated, so it resumes
        // with false rather than failing the start that waits for it.
        if (continuation.isActive)
            continuation.resumeWith(Result.success((task.isSuccessful && task.result) as T))
    }

    override fun onResult(result: io.getstream.result.Result<Channel>) {

        when(kind){
            1-> {
                when (result) {
                    is Success -> {
                        val channel: Channel? = result.value
                        // Only kind 1 logs the success before resuming.
                        AppServices.logger.log("IntlIM", "[ChannelClient.createChannel]创建会话成功", null, null)
                        continuation.resume(true as T)
                    }

                    is Failure -> continuation.resumeWithException(ErrorException(result.value))
                }

            }
            2-> {
                when (result) {
                    is Success -> {
                        continuation.resume(true as T)
                    }
                    is Failure -> continuation.resumeWithException(ErrorException(result.value))
                }

            }
            else -> {
                when (result) {
                    is Success -> {
                        continuation.resume(true as T)
                    }

                    is Failure -> continuation.resumeWithException(ErrorException(result.value))
                }

            }
        }

    }
}
