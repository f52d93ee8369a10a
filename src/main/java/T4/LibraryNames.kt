package T4

// Coil library API (coil) under the renamed names the app's files use.

typealias w_2 = coil3.ImageLoader
typealias k_2 = coil3.Image

object A_2 {
    @JvmStatic fun a(context: android.content.Context): coil3.ImageLoader = coil3.SingletonImageLoader.get(context)
}

/** ImageLoader.enqueue */
fun coil3.ImageLoader.a(request: coil3.request.ImageRequest): coil3.request.Disposable = enqueue(request)
