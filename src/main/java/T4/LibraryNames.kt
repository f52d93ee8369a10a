package T4

// Coil library API (coil) under the renamed names the app's files use.

typealias w_2 = coil.ImageLoader

object A_2 {
    @JvmStatic fun a(context: android.content.Context): coil.ImageLoader = coil.Coil.imageLoader(context)
}
