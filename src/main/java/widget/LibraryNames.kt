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
