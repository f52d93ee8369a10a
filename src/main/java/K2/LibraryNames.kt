package K2

// Play services base library API (com.google.android.gms.common.api.internal) under the renamed names the app's files use.


fun <L : Any> f_2(looper: android.os.Looper, listener: L, listenerType: String): com.google.android.gms.common.api.internal.ListenerHolder<L> =
    com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder(listener, looper, listenerType)

/** The listener holder as a type (ok/feature/lambda/SwitchLambda kind 9 reads it back from its registration builder). */
typealias f_2 = com.google.android.gms.common.api.internal.ListenerHolder<*>

/** [f_2] for a looper the caller has checked but not narrowed (kind 9's fallback to the current thread's looper). */
@JvmName("f_2OrNull")
fun <L : Any> f_2(looper: android.os.Looper?, listener: L, listenerType: String): com.google.android.gms.common.api.internal.ListenerHolder<L> =
    f_2(checkNotNull(looper), listener, listenerType)
