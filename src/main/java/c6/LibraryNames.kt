package c6

// Coil library API (coil3.util's list copy for request extras) under the renamed name the app's files use.

object f_2 {
    /** Dialog(onDismissRequest, properties, content) (compose ui window). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(
        onDismissRequest: Function0<*>, properties: androidx.compose.ui.window.DialogProperties?, content: Function2<*, *, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = (@androidx.compose.runtime.Composable {
        androidx.compose.ui.window.Dialog(
            onDismissRequest as () -> Unit, properties ?: androidx.compose.ui.window.DialogProperties(),
            content as @androidx.compose.runtime.Composable () -> Unit,
        )
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)

    /** toImmutableList: a copy of [list] that later changes to it don't reach. */
    @JvmStatic fun <T> R(list: List<T>): List<T> = list.toList()
}

/** One on-device model task: use case [a], rule file URL [c], version [d]; the downloaded rule and the weights once both are in. */
class d_2(@JvmField val a: String, @JvmField val c: String?, @JvmField val d: String) {
    @JvmField var ruleFile: java.io.File? = null
    @JvmField var weights: b_2? = null
}

/** A float tensor of shape [a]; [c] holds its elements. */
class a_2(@JvmField val a: IntArray) {
    @JvmField val c = FloatArray(a.fold(1) { n, d -> n * d })
}

/** A model's weights by name; [m] renames the file's keys (a key mapped to null is refused). */
class b_2(@JvmField val a: Map<String, a_2>) {
    companion object {
        @JvmField val m: Map<String, String?> = emptyMap()
    }
}

/** The model manager: [b] the folder its files are kept in. */
object g_2 {
    @JvmStatic fun b(): java.io.File =
        java.io.File(org.koin.core.context.GlobalContext.get().get<android.content.Context>().filesDir, "facebook_ml").apply { mkdirs() }
}
