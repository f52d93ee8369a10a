package T1

// Compose UI interop library API (androidx.compose.ui.viewinterop) under the renamed names the app's files use.

/** An Android view held in a Compose layout (the library's internal AndroidViewHolder, a View). */
typealias q_2 = android.view.View
typealias i_2 = android.view.View

/** The Compose view's holder of its Android views (internal AndroidViewsHandler): the holders by layout node and back. */
class ViewsHandler(context: android.content.Context) : android.widget.FrameLayout(context) {
    val layoutNodeToHolder = HashMap<androidx.compose.ui.layout.LayoutInfo, i_2>()
    val holderToLayoutNode = HashMap<q_2, androidx.compose.ui.layout.LayoutInfo>()

    companion object {
        private val handlers = java.util.WeakHashMap<android.view.ViewGroup, ViewsHandler>()

        /** The handler of [owner], made on first use. */
        @JvmStatic fun of(owner: android.view.ViewGroup): ViewsHandler = handlers.getOrPut(owner) { ViewsHandler(owner.context.applicationContext) }
    }
}
