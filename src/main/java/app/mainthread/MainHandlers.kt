/*
 * Creates, once per process, a handler on the main looper whose messages are asynchronous,
 * choosing how to build it by platform level. The holder is built eagerly on first access to the
 * object, and any failure leaves it null instead of throwing.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {
    const val ZERO : Int = 0x00

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Callers must handle null, because runCatching swallows every exception from the reflective
     * lookups and construction below.
     */
    val handler: HandlerHolder? =
            runCatching {
                HandlerHolder(createHandler(Looper.getMainLooper()))
            }.getOrNull()

    /**
     * Creates an asynchronous handler for [looper], falling back to a plain one
     * when the hidden async constructor is not available.
     */
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above the static factory is looked up reflectively, and a lookup
            // failure here is not caught locally.
            return with(Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)) {
                invoke(null, looper) as Handler
            }
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return with(constructor) {
            newInstance(looper, null, true)
        }
    }
}
