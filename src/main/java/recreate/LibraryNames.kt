package recreate

// androidx.core's ActivityRecreator internals (package-private there) under the names the app's files use.

/** Watches the activity being recreated: [activity] is set once it is created (DispatchTask kind 23). */
abstract class LifecycleWatcher : android.app.Application.ActivityLifecycleCallbacks {
    @JvmField var activity: Any? = null
}

/** ActivityThread's performStopActivity, with a reason (newer releases) or without; null where absent. */
object Recreator {
    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    @JvmField val performStopWithReason: java.lang.reflect.Method? = runCatching {
        activityThread!!.getDeclaredMethod("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }
    }.getOrNull()

    @JvmField val performStop: java.lang.reflect.Method? = runCatching {
        activityThread!!.getDeclaredMethod("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
    }.getOrNull()
}
