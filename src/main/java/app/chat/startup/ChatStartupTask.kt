package app.chat.startup

import android.content.Context
import app.router.TaskDispatcher

class ChatStartupTask {
    suspend fun runStartup(context: Context) {
        // The literal always parses to 3, so toInt cannot throw here.
        val count = ("3"!!).toInt()
        // The empty collect consumes the dispatcher's values and discards them.
        TaskDispatcher<Int>({
            count
        }).collect {
        }
    }
}
