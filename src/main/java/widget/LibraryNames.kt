package widget

// AppCompat TooltipCompat.Api26Impl (package-private) under the renamed name the app's files use; hands on to the framework call it wraps.

@androidx.annotation.RequiresApi(26)
fun setTooltipApi26(view: android.view.View, tooltipText: CharSequence?) {
    view.tooltipText = tooltipText
}
