package app.lifecycle

// Stream push's notification-permission callbacks under the names hub app/dispatch5/MultiLambda kind 21 uses.

/** What the permission request reported. */
enum class LifecycleStatus { GRANTED, DENIED, PERMANENTLY_DENIED, REVOKED }

/** The listener told the outcome. */
interface Lifecycle {
    fun onGranted()
    fun onDenied()
    fun onPermanentlyDenied()
    fun onRevoked()
}
