package zoomstate

// Telephoto's rememberZoomableState (not served here) under the name the app's files use.

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import zoomable.KeyboardShortcuts
import zoomable.RealZoomableState
import zoomable.ZoomLimits

@Composable
fun rememberZoomState(limits: ZoomLimits, shortcuts: KeyboardShortcuts): RealZoomableState =
    remember(limits, shortcuts) { RealZoomableState(limits, shortcuts) }
