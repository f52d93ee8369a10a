package widget

// AppCompat TooltipCompat.Api26Impl (package-private) under the renamed name the app's files use; hands on to the framework call it wraps.

@androidx.annotation.RequiresApi(26)
fun setTooltipApi26(view: android.view.View, tooltipText: CharSequence?) {
    view.tooltipText = tooltipText
}

// The RN photo upload view's own parts under the names WBRNPhotoUploadViewManager uses: the grid is a
// plain RecyclerView, its spacing ui.GridSpacingItemDecoration, the Wi-Fi alert ui.MessageDialogFragment
// (cancel/onClickCancel its secondary button, ok/onClickOk its primary one).
typealias PhotoRecyclerView = androidx.recyclerview.widget.RecyclerView
typealias PhotoSpacingDecoration = ui.GridSpacingItemDecoration

fun WifiAlertDialog(title: String, content: String, cancel: String, ok: String, onClickCancel: () -> Unit, onClickOk: () -> Unit) =
    ui.MessageDialogFragment(title, content, cancel, ok, onClickOk, onClickCancel)

/** A vertical divider line (material3 VerticalDivider) as the home stream row's footer draws it; [padding] is its packed inset, 0 for none. */
@androidx.compose.runtime.Composable
fun divider(modifier: androidx.compose.ui.Modifier, padding: Long, color: androidx.compose.ui.graphics.Color) =
    androidx.compose.material3.VerticalDivider(modifier, color = color)

/** AppCompat's text view, as the hub's text-layout helper reads it (app/ui/util/ViewHelpers.kt createTextLayoutBuilder). */
typealias CompatTextView = androidx.appcompat.widget.AppCompatTextView

/**
 * A view's tooltip before API 26 (AppCompat's TooltipCompatHandler, whose members are private;
 * written from its caller, app/ui/util/ViewHelpers.kt setTooltipText): a long click on [anchor]
 * shows [tooltipText] in a popup, [hide] takes it down. One handler is pending and one active at a time.
 */
class TooltipHandler(@JvmField val anchor: android.view.View, @JvmField val tooltipText: CharSequence?) :
    android.view.View.OnLongClickListener {
    private var popup: android.widget.PopupWindow? = null

    init {
        anchor.setOnLongClickListener(this)
        anchor.isLongClickable = true
    }

    override fun onLongClick(v: android.view.View): Boolean {
        activeHandler?.hide()
        val text = android.widget.TextView(anchor.context).apply { text = tooltipText }
        popup = android.widget.PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.showAsDropDown(anchor)
        }
        activeHandler = this
        return true
    }

    fun hide() {
        popup?.dismiss()
        popup = null
        if (activeHandler === this) activeHandler = null
    }

    companion object {
        private var pending: TooltipHandler? = null
        @JvmStatic val pendingHandler: TooltipHandler? get() = pending
        @JvmStatic var activeHandler: TooltipHandler? = null
            private set

        @JvmStatic fun setPendingHandler(handler: TooltipHandler?) { pending = handler }
    }
}

/** The map picker's locate button face, chat/ChatComposables' MyLocationCard; a null [modifier] is none. */
@androidx.compose.runtime.Composable
fun ClickableAvatarCard(modifier: androidx.compose.ui.Modifier?) = chat.MyLocationCard(modifier ?: androidx.compose.ui.Modifier)
