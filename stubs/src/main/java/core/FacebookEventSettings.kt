// Stand-in for the Facebook Android SDK's AppEventsLogger flush setting (facebook-core, not served here).
package core

object EventSettings {
    /** AppEventsLogger.getFlushBehavior: AUTO, the SDK's default; nothing in the tree changes it. */
    @JvmStatic fun getFlushMode(): appevents.FlushMode = appevents.FlushMode.AUTO
}
