package contexttask

import android.content.Context

/** AnimatedMessage's show time (kind 1): the integer resource [resId], in milliseconds, read from [context]. */
class ContextTask(val resId: Int, val context: Context, val kind: Int) : () -> Int {
    override fun invoke(): Int = context.resources.getInteger(resId)
}
