// Stand-in for the Facebook Android SDK's suggested events (facebook-core, not served here).
package buttons

object ButtonEventLogger {
    /** Predicts and logs a button click's event from its features; no model is here, so nothing is logged. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun logButton(buttonName: String?, buttonText: String, features: FloatArray) {}
}
