package util.lazy

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Hands the app log to crash reporting: breadcrumb lines, custom keys and non-fatal exceptions.
 */
class LazyHolder {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    fun logs(tag: String, message: String) {
        crashlytics.log("$tag: $message")
    }

    /** A null value is kept as an empty string, as custom keys take no null. */
    fun set(key: String, value: String?) {
        crashlytics.setCustomKey(key, value ?: "")
    }

    fun exception(exception: Throwable) {
        crashlytics.recordException(exception)
    }
}
