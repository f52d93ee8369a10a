package y1

// Compose UI content-capture shims (androidx.compose.ui.platform.coreshims) under the renamed names the app's files use.


/** ContentCaptureSessionCompat(session, view) (its constructor is private; this is its public factory). */
fun d_2(session: android.view.contentcapture.ContentCaptureSession, view: android.view.View): androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat =
    androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)

/** ViewCompatShims.Api29Impl */
object f_2 {
    @androidx.annotation.RequiresApi(29)
    @JvmStatic fun a(view: android.view.View): android.view.contentcapture.ContentCaptureSession? = view.contentCaptureSession
}

/** ViewCompatShims.Api30Impl */
object g_2 {
    @JvmStatic fun a(view: android.view.View, mode: Int) =
        androidx.compose.ui.platform.coreshims.ViewCompatShims.setImportantForContentCapture(view, mode)
}
