package h2

// AndroidX core library API (androidx.core.os) under the renamed names the app's files use.

object a_2 {
    @JvmStatic fun a(looper: android.os.Looper): android.os.Handler = androidx.core.os.HandlerCompat.createAsync(looper)
}
