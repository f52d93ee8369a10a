// Stand-in for the Facebook Android SDK's device-session id (facebook-core, not served here).
package session

object DeviceSessionIds {
    private val id = java.util.UUID.randomUUID().toString()

    /** This process's device session id. */
    @JvmStatic fun current(): String = id
}
