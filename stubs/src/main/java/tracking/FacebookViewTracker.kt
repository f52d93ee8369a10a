// Stand-in for the Facebook Android SDK's text-input observer (facebook-core, not served here).
package tracking

/** Watches EditText views for automatic advanced matching; nothing here uses what they hold. */
class ViewTracker {
    @Suppress("UNUSED_PARAMETER")
    fun trackView(view: android.widget.EditText) {}
}
