package l8

// Coil 3 library API (coil3.size) under the renamed names the app's files use.

object a_2 {
    /** Size(width, height) in pixels. */
    @JvmStatic fun i(width: Int, height: Int): coil3.size.Size = coil3.size.Size(width, height)
}
