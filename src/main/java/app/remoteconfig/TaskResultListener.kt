package app.remoteconfig

import app.calls.Listener
import app.error2.ErrorException
import app.items.Failure
import app.items.ItemRef
import app.items.Success
import app.levels.LogLevel
import app.logs.StringBuilderHelper
import app.support.ClientHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes one continuation from either a task completion or a channel result. Every kind resumes
 * with true on success and with ErrorException on failure.
 */
class TaskResultListener<T>(val continuation: CancellableContinuation<T>, val kind: Int) : OnCompleteListener<Boolean>, Listener {
    override fun onComplete(task: Task<Boolean>) {
        // Skips a continuation that is already cancelled or resumed, since resuming a completed
        // one throws.
        if (continuation.isActive)
            continuation.resumeWith(Result.success(task.result as T))
    }

    override fun deliver(result: ItemRef<Channel>) {

        when(kind){
            1-> {
                when (result) {
                    is Success -> {
                        val channel: Channel? = result.value
                        // Only kind 1 logs the success before resuming.
                        StringBuilderHelper.log("ChannelClient.createChannel","创建会话成功", LogLevel.INFO,"IntlIM", null)
                        ClientHelper.resumeValue(continuation, true)
                    }

                    is Failure -> ClientHelper.resumeError(continuation, ErrorException(result.value))
                }

            }
            2-> {
                when (result) {
                    is Success -> {
                        ClientHelper.resumeValue(continuation, true)
                    }
                    is Failure -> ClientHelper.resumeError(continuation, ErrorException(result.value))
                }

            }
            else -> {
                when (result) {
                    is Success -> {
                        ClientHelper.resumeValue(continuation, true)
                    }

                    is Failure -> ClientHelper.resumeError(continuation, ErrorException(result.value))
                }

            }
        }

    }
}
