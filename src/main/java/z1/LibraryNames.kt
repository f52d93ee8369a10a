package z1

// Compose UI's colour resource lookup under the renamed name the app's files use.

object a_2 {
    @JvmField val a = ColorResources()

    class ColorResources {
        /** ColorResourceHelper.getColor(context, id), packed. */
        fun a(context: android.content.Context, id: Int): Long =
            androidx.compose.ui.graphics.Color(androidx.core.content.ContextCompat.getColor(context, id)).value.toLong()
    }
}
