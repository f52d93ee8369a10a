package K2

// Play services base library API (com.google.android.gms.common.api.internal) under the renamed names the app's files use.


fun <L : Any> f_2(looper: android.os.Looper, listener: L, listenerType: String): com.google.android.gms.common.api.internal.ListenerHolder<L> =
    com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder(listener, looper, listenerType)
